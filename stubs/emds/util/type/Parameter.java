// Stand-in for the host platform.
package emds.util.type;

public class Parameter
{
   public enum UsagePattern
   {
      IN, OUT, IN_OUT
   }

   private final String name;
   private final DataType type;
   private final UsagePattern usagePattern;
   private final boolean required;
   private final String description;

   public Parameter(String name, DataType type, UsagePattern usagePattern, boolean required, String description)
   {
      this.name = name;
      this.type = type;
      this.usagePattern = usagePattern;
      this.required = required;
      this.description = description;
   }

   public String getName()
   {
      return name;
   }

   public DataType getType()
   {
      return type;
   }

   public UsagePattern getUsagePattern()
   {
      return usagePattern;
   }

   public boolean isRequired()
   {
      return required;
   }

   public String getDescription()
   {
      return description;
   }
}
