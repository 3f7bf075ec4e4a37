/*
 * Tests that the generated Annotations class binds each extension to the right options message,
 * field number and type. It also checks that the bundled .proto text declares the same extensions,
 * and that annotation values survive a serialize-and-parse round trip only when a registry knows
 * the extensions. order builds a small annotated schema, turns it into bytes the way protoc writes
 * it, and reparses it with whatever registry the caller passes. registeredOrder supplies a fully
 * registered registry for the value tests.
 */
package org.raldelor.proto.sbe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.raldelor.proto.sbe.Annotations.*;

import com.google.protobuf.DescriptorProtos.*;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage.GeneratedExtension;
import org.junit.jupiter.api.Test;

class AnnotationsTest {
  /** Serializes an annotated schema, as protoc writes it, and parses it back with the registry. */
  private static FileDescriptor order(ExtensionRegistryLite registry) throws Exception {
    // note is a plain string field with no options. A clone of it also serves as the base for
    // symbol, which keeps the string type but replaces the name, the number and the options.
    FieldDescriptorProto.Builder note = FieldDescriptorProto.newBuilder()
        .setName("note").setNumber(2).setType(FieldDescriptorProto.Type.TYPE_STRING);
    // Going through bytes matters because only the registry given to parseFrom decides whether the
    // options come back as extensions or as unknown fields.
    byte[] bytes = FileDescriptorProto.newBuilder()
        .setName("order.proto")
        .addDependency("sbe/annotations.proto")
        .setOptions(FileOptions.newBuilder().setExtension(schemaId, 42).setExtension(version, 3))
        .addMessageType(DescriptorProto.newBuilder()
            .setName("Order")
            .setOptions(MessageOptions.newBuilder().setExtension(templateId, 7))
            .addField(note.clone().setName("symbol").setNumber(1).setOptions(
                FieldOptions.newBuilder().setExtension(length, 8).setExtension(encoding, "ASCII")))
            .addField(note))
        .build().toByteArray();
    // Links the built file to Annotations' own descriptor as its one dependency, matching the
    // import declared above.
    return FileDescriptor.buildFrom(FileDescriptorProto.parseFrom(bytes, registry),
        new FileDescriptor[] {getDescriptor()});
  }

  private static FileDescriptor registeredOrder() throws Exception {
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registerAllExtensions(registry);
    return order(registry);
  }

  /**
   * Checks one extension's descriptor for its name, its number, the options message it extends and
   * its field type, which catches an extension bound to another entry's values.
   */
  private static void assertBound(GeneratedExtension<?, ?> extension, String name, int number,
      Descriptor options, FieldDescriptor.Type type) {
    FieldDescriptor field = extension.getDescriptor();
    assertEquals(name, field.getName());
    assertEquals(number, field.getNumber());
    assertEquals(options, field.getContainingType());
    assertEquals(type, field.getType());
  }

  @Test
  void descriptorLoadsAndBindsEachExtensionToItsOwnEntry() {
    assertEquals("org.raldelor.proto.sbe", getDescriptor().getOptions().getJavaPackage());
    assertEquals("Raldelor.Sbe", getDescriptor().getOptions().getCsharpNamespace());
    FieldDescriptor.Type uint32 = FieldDescriptor.Type.UINT32;
    assertBound(schemaId, "schema_id", SCHEMA_ID_FIELD_NUMBER, FileOptions.getDescriptor(), uint32);
    assertBound(version, "version", VERSION_FIELD_NUMBER, FileOptions.getDescriptor(), uint32);
    assertBound(templateId, "template_id", TEMPLATE_ID_FIELD_NUMBER,
        MessageOptions.getDescriptor(), uint32);
    assertBound(length, "length", LENGTH_FIELD_NUMBER, FieldOptions.getDescriptor(), uint32);
    assertBound(encoding, "encoding", ENCODING_FIELD_NUMBER, FieldOptions.getDescriptor(),
        FieldDescriptor.Type.STRING);
  }

  @Test
  void schemaShipsOnTheClassPathWithTheSameExtensions() throws Exception {
    String schema = new String(
        Annotations.class.getResourceAsStream("/sbe/annotations.proto").readAllBytes());
    // Each extension must appear in the text exactly as " name = number;". A declaration spaced
    // differently fails even when it is correct.
    for (FieldDescriptor extension : getDescriptor().getExtensions()) {
      assertTrue(schema.contains(" " + extension.getName() + " = " + extension.getNumber() + ";"));
    }
  }

  @Test
  void onlyARegisteredRegistryReadsTheAnnotations() throws Exception {
    // A lite registry is enough for parsing, so the registered values come back as extensions.
    ExtensionRegistryLite lite = ExtensionRegistryLite.newInstance();
    registerAllExtensions(lite);
    assertEquals(42, order(lite).getOptions().getExtension(schemaId));

    // With an empty registry the schema_id bytes are kept under their field number in the unknown
    // fields, so the data survives but is not readable as an extension.
    FileOptions unregistered = order(ExtensionRegistry.getEmptyRegistry()).getOptions();
    assertFalse(unregistered.hasExtension(schemaId));
    assertTrue(unregistered.getUnknownFields().hasField(SCHEMA_ID_FIELD_NUMBER));
  }

  @Test
  void fileLevelCarriesSchemaIdAndVersion() throws Exception {
    FileOptions options = registeredOrder().getOptions();
    // These are the values 42 and 3 that order set on the file options.
    assertEquals(42, options.getExtension(schemaId));
    assertEquals(3, options.getExtension(version));
  }

  @Test
  void messageLevelCarriesTemplateId() throws Exception {
    Descriptor order = registeredOrder().findMessageTypeByName("Order");
    assertEquals(7, order.getOptions().getExtension(templateId));
  }

  @Test
  void fieldLevelCarriesLengthAndEncodingOnlyWhereSet() throws Exception {
    Descriptor order = registeredOrder().findMessageTypeByName("Order");
    FieldOptions symbol = order.findFieldByName("symbol").getOptions();
    assertEquals(8, symbol.getExtension(length));
    assertEquals("ASCII", symbol.getExtension(encoding));
    // note was built without options, so both extensions are absent on it rather than set to a
    // default.
    FieldOptions note = order.findFieldByName("note").getOptions();
    assertFalse(note.hasExtension(length));
    assertFalse(note.hasExtension(encoding));
  }
}
