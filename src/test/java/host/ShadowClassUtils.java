package host;
// Robolectric is the device here: ARouter finds its route tables by scanning dex files, which a JVM has none of; this lists them from the class-path folders instead.
import android.content.Context;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class ShadowClassUtils {
  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
    Set<String> out = new HashSet<>();
    String path = packageName.replace('.', '/');
    Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(path);
    while (urls.hasMoreElements()) {
      URL u = urls.nextElement();
      if ("file".equals(u.getProtocol())) {
        File[] fs = new File(u.toURI()).listFiles();
        if (fs != null) for (File f : fs) if (f.getName().endsWith(".class") && !f.getName().contains("$$Lambda")) out.add(packageName + "." + f.getName().replace(".class", ""));
      }
    }
    return out;
  }
}
