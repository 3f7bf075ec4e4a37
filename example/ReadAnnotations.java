/*
 * Reads a binary descriptor set from the path in the first argument and prints the SBE annotations
 * found in it, one indented line per annotated message and field. Parsing uses a registry with all
 * the SBE extensions registered, so the option values come back as readable extensions. Only files
 * that carry a schema_id are printed, each followed by a recursive walk over its messages.
 */
import com.google.protobuf.DescriptorProtos.*;
import com.google.protobuf.ExtensionRegistry;
import java.io.FileInputStream;
import org.raldelor.proto.sbe.Annotations;

/** Prints the SBE annotations of a descriptor set file written by protoc -o. */
public class ReadAnnotations {
  public static void main(String[] args) throws Exception {
    // Registration must happen before parsing, because the parser can only decode extensions
    // already in the registry. Without it, hasExtension reports false for every annotation.
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    Annotations.registerAllExtensions(registry);
    FileDescriptorSet set;
    try (FileInputStream in = new FileInputStream(args[0])) {
      set = FileDescriptorSet.parseFrom(in, registry);
    }
    for (FileDescriptorProto file : set.getFileList()) {
      // A file without schema_id is skipped together with all its messages, even when those
      // messages carry template ids.
      if (file.getOptions().hasExtension(Annotations.schemaId)) {
        System.out.println(file.getName()
            + ": schema_id " + file.getOptions().getExtension(Annotations.schemaId)
            + ", version " + file.getOptions().getExtension(Annotations.version));
        for (DescriptorProto message : file.getMessageTypeList()) {
          print(message, "  ");
        }
      }
    }
  }

  private static void print(DescriptorProto message, String indent) {
    System.out.println(indent + message.getName()
        + (message.getOptions().hasExtension(Annotations.templateId)
        ? ": template_id " + message.getOptions().getExtension(Annotations.templateId) : ""));
    for (FieldDescriptorProto field : message.getFieldList()) {
      FieldOptions options = field.getOptions();
      // Concatenates whichever of the two annotations are set, e.g. " length 8 encoding ASCII",
      // and gives an empty string when neither is set.
      String annotations = (options.hasExtension(Annotations.length)
          ? " length " + options.getExtension(Annotations.length) : "")
          + (options.hasExtension(Annotations.encoding)
          ? " encoding " + options.getExtension(Annotations.encoding) : "");
      // Fields with no annotations produce no line at all.
      if (!annotations.isEmpty()) {
        System.out.println(indent + "  " + field.getName() + ":" + annotations);
      }
    }
    // Each level of nesting adds two spaces of indent, so the depth of a message shows in its
    // output.
    for (DescriptorProto nested : message.getNestedTypeList()) {
      print(nested, indent + "  ");
    }
  }
}
