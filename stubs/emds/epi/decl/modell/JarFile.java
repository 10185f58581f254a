// Stand-in for the host platform.
package emds.epi.decl.modell;

import java.io.File;

public class JarFile extends ScenarioElement
{
   private final File file;

   public JarFile(long id, String name, File file)
   {
      super(id, name);
      this.file = file;
   }

   public File getFile()
   {
      return file;
   }
}
