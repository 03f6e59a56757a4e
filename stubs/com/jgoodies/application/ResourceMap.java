// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.application;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The resources of a class, read from {@code <package>/resources/<SimpleName>.properties}
 * (UTF-8). Once an application is launched, a key missing here is looked up in the
 * application class's map. Icon, image and URL values are paths relative to the
 * properties file's folder.
 */
public final class ResourceMap {

    private static final Map<Class<?>, ResourceMap> MAPS = new ConcurrentHashMap<>();

    private final Class<?> owner;
    private final String folder;
    private final Properties properties = new Properties();


    // Instance Creation ************************************************************

    private ResourceMap(Class<?> owner) {
        this.owner = owner;
        String pkg = owner.getPackageName().replace('.', '/');
        folder = (pkg.isEmpty() ? "" : pkg + "/") + "resources/";
        InputStream in = owner.getClassLoader().getResourceAsStream(folder + owner.getSimpleName() + ".properties");
        if (in == null)
            return;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static ResourceMap of(Class<?> c) {
        return MAPS.computeIfAbsent(c, ResourceMap::new);
    }


    // Access ***********************************************************************

    /**
     * Returns the value for the key, formatted with {@code String.format} if arguments are given;
     * null if the key is missing.
     */
    public String getString(String key, Object... args) {
        String value = holder(key).properties.getProperty(key);
        return value == null || args.length == 0 ? value : String.format(value, args);
    }

    public Icon getIcon(String key) {
        URL url = getURL(key);
        return url == null ? null : new ImageIcon(url);
    }

    public Image getImage(String key) {
        URL url = getURL(key);
        return url == null ? null : new ImageIcon(url).getImage();
    }

    public URL getURL(String key) {
        ResourceMap map = holder(key);
        String path = map.properties.getProperty(key);
        return path == null ? null : map.owner.getClassLoader().getResource(map.folder + path.trim());
    }

    /**
     * Returns the ISO date ({@code yyyy-MM-dd}) for the key, or null if the key is missing.
     */
    public LocalDate getLocalDate(String key) {
        String value = getString(key);
        return value == null ? null : LocalDate.parse(value.trim());
    }


    // Helper Code ******************************************************************

    /**
     * Returns this map if it holds the key, otherwise the launched application's map.
     */
    private ResourceMap holder(String key) {
        Application app = Application.getInstance();
        if (properties.containsKey(key) || app == null || app.getClass() == owner)
            return this;
        return of(app.getClass());
    }

}
