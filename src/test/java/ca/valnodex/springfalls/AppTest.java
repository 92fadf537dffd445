/*
 * Reads the manifest and values.xml from paths relative to the working directory, then checks that
 * the build constants appear in the manifest and that each field of each nested R class is backed
 * by a PNG file or a values entry.
 */
package ca.valnodex.springfalls;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;
import org.junit.Test;

public class AppTest {
  @Test
  public void manifestCarriesBuildIdentity() throws Exception {
    String manifest = Files.readString(Path.of("src/main/AndroidManifest.xml"));
    // Matches only the exact text attr="value" in double quotes, so any other quoting style fails.
    assertTrue(manifest.contains("package=\"" + BuildConfig.APPLICATION_ID + "\""));
    assertTrue(manifest.contains("android:versionCode=\"" + BuildConfig.VERSION_CODE + "\""));
    assertTrue(manifest.contains("android:versionName=\"" + BuildConfig.VERSION_NAME + "\""));
  }

  @Test
  public void everyIdNamesAResource() throws Exception {
    String values = Files.readString(Path.of("src/main/res/values/values.xml"));
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String kind = type.getSimpleName();
      for (Field field : type.getFields()) {
        String name = field.getName();
        // Found if res/<kind>/<name>.png exists, or if values.xml has a tag or type attribute
        // equal to kind; each underscore also matches a dot, so style Theme_App matches
        // name="Theme.App".
        boolean found = new File("src/main/res/" + kind + "/" + name + ".png").exists()
            || Pattern.compile("(<" + kind + "|type=\"" + kind + "\") name=\""
                + name.replace("_", "[_.]") + "\"").matcher(values).find();
        assertTrue(kind + "/" + name, found);
      }
    }
  }
}
