/*
 * Declares five protobuf option extensions: two on file options, one on message options and two on
 * field options. A static block builds this file's descriptor from serialized data that depends on
 * descriptor.proto, then binds each extension to its descriptor entry by index. Callers register
 * the extensions in a registry before parsing options, so these values are read as typed
 * extensions.
 */
package org.raldelor.proto.sbe;

/**
 * Protobuf option extensions carrying SBE schema annotations at file,
 * message and field level.
 */
public final class Annotations extends com.google.protobuf.GeneratedFile {
  private Annotations() {}
  static {
    // Runs at class load and checks that the protobuf runtime accepts the version these
    // declarations target; a mismatch fails class initialization.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 36,
      /* patch= */ 2,
      /* suffix= */ "",
      "Annotations");
  }
  /**
   * Without these registrations, option values with numbers 1319 to 1323 are parsed as unknown
   * fields instead of typed extensions.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
    registry.add(schemaId);
    registry.add(version);
    registry.add(templateId);
    registry.add(length);
    registry.add(encoding);
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast is needed: passing an ExtensionRegistry uncast would select this same overload and
    // recurse without end.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  // file-level extension: sbe.schema_id
  public static final int SCHEMA_ID_FIELD_NUMBER = 1319;
  /**
   * The descriptor argument is null, so the extension is usable only after internalInit in the
   * static block below binds it.
   */
  public static final
      com.google.protobuf.GeneratedMessage.GeneratedExtension<
        com.google.protobuf.DescriptorProtos.FileOptions,
        java.lang.Integer> schemaId = com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
            java.lang.Integer.class,
            null);
  // file-level extension: sbe.version
  public static final int VERSION_FIELD_NUMBER = 1320;
  public static final
      com.google.protobuf.GeneratedMessage.GeneratedExtension<
        com.google.protobuf.DescriptorProtos.FileOptions,
        java.lang.Integer> version = com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
            java.lang.Integer.class,
            null);
  // message-level extension: sbe.template_id
  public static final int TEMPLATE_ID_FIELD_NUMBER = 1321;
  public static final
      com.google.protobuf.GeneratedMessage.GeneratedExtension<
        com.google.protobuf.DescriptorProtos.MessageOptions,
        java.lang.Integer> templateId = com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
            java.lang.Integer.class,
            null);
  // field-level extension: sbe.length
  public static final int LENGTH_FIELD_NUMBER = 1322;
  public static final
      com.google.protobuf.GeneratedMessage.GeneratedExtension<
        com.google.protobuf.DescriptorProtos.FieldOptions,
        java.lang.Integer> length = com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
            java.lang.Integer.class,
            null);
  // field-level extension: sbe.encoding
  public static final int ENCODING_FIELD_NUMBER = 1323;
  /**
   * Unlike the other four extensions, which hold integers, this one holds a String.
   */
  public static final
      com.google.protobuf.GeneratedMessage.GeneratedExtension<
        com.google.protobuf.DescriptorProtos.FieldOptions,
        java.lang.String> encoding = com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
            java.lang.String.class,
            null);

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split across literals; its extension order must match the indexes
    // used in the internalInit calls below.
    java.lang.String[] descriptorData = {
      "\n\025sbe/annotations.proto\022\003sbe\032 google/proto" +
      "buf/descriptor.proto:0\n\tschema_id\022\034.goog" +
      "le.protobuf.FileOptions\030\247\n \001(\r:.\n\007versio" +
      "n\022\034.google.protobuf.FileOptions\030\250\n \001(\r:5" +
      "\n\013template_id\022\037.google.protobuf.MessageO" +
      "ptions\030\251\n \001(\r:.\n\006length\022\035.google.protobu" +
      "f.FieldOptions\030\252\n \001(\r:0\n\010encoding\022\035.goog" +
      "le.protobuf.FieldOptions\030\253\n \001(\tBO\n\026org.r" +
      "aldelor.proto.sbeP\001Z$code.example/acme" +
      "proj/protos/sbe;sbe\252\002\014Raldelor.Sbeb\006proto" +
      "3"
    };
    // The descriptor.proto dependency supplies the FileOptions, MessageOptions and FieldOptions
    // messages these extensions extend.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.DescriptorProtos.getDescriptor(),
        });
    // Indexes 0 to 4 follow declaration order in the descriptor data; changing the order would
    // bind an extension to the wrong number and type.
    schemaId.internalInit(descriptor.getExtension(0));
    version.internalInit(descriptor.getExtension(1));
    templateId.internalInit(descriptor.getExtension(2));
    length.internalInit(descriptor.getExtension(3));
    encoding.internalInit(descriptor.getExtension(4));
    // Resolves feature settings across the descriptor, which is then treated as immutable.
    descriptor.resolveAllFeaturesImmutable();
    // Forces DescriptorProtos to initialize as well.
    com.google.protobuf.DescriptorProtos.getDescriptor();
  }
}
