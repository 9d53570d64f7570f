// Stand-in for Firebase Remote Config's fetch handler (obfuscated as b_2; nested a_2 is the fetch
// response); the SDK is not served here. There is no server: a fetch reads a local properties
// file, named by the system property "remote.config.file", else "remote_config.properties" in the
// app's files folder. No file, or an unreadable one, fails the fetch as an unreachable server would.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import configdata.ConfigSnapshot;
import configstore.RemoteConfigDefaults;

public final class b_2 {
    public static final String SOURCE_PROPERTY = "remote.config.file";
    public static final String SOURCE_FILE = "remote_config.properties";

    public final Context context;
    public final Executor executor;
    public final RemoteConfigDefaults fetchedConfigs;

    public b_2(Context context, Executor executor, RemoteConfigDefaults fetchedConfigs) {
        this.context = context;
        this.executor = executor;
        this.fetchedConfigs = fetchedConfigs;
    }

    /**
     * Reads the source on the executor and stores the values in the fetched cache.
     */
    public Task<a_2> fetch() {
        // Each call rereads the file with no minimum fetch interval or throttling, unlike Remote
        // Config's own fetch.
        return Tasks.call(executor, this::readSource).onSuccessTask(executor, values -> {
            a_2 response = new a_2(new ConfigSnapshot(values, System.currentTimeMillis()));
            return fetchedConfigs.put(response.configs).onSuccessTask(executor, stored -> Tasks.forResult(response));
        });
    }

    public File sourceFile() {
        String path = System.getProperty(SOURCE_PROPERTY);
        return path != null ? new File(path) : new File(context.getFilesDir(), SOURCE_FILE);
    }

    private Map<String, String> readSource() throws IOException {
        File file = sourceFile();
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        Map<String, String> values = new HashMap<>();
        for (String name : properties.stringPropertyNames()) {
            values.put(name, properties.getProperty(name));
        }
        return values;
    }

    /**
     * What one fetch delivered.
     */
    public static final class a_2 {
        public final ConfigSnapshot configs;

        public a_2(ConfigSnapshot configs) {
            this.configs = configs;
        }
    }
}
