/*
 * Runs startup components once each, in dependency order, and caches what each one creates.
 * discoverAndInitialize reads the meta-data of the app's InitializationProvider entry, treats
 * every key whose value equals the startup marker string as a component class name, and
 * initializes those classes. initializeComponent builds a component, first recursing into its
 * declared dependencies, then stores the result of create so later requests return the cached
 * object. A process-wide singleton and one static lock guard both instance creation and every
 * initialization, so components are built one at a time.
 */
package app.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.startup.StartupException;
import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {
    /**
     * Shared by getInstance and initializeComponent, so creating the singleton and building
     * components never run at the same time.
     */
    public static final Object lock = new Object();
    /**
     * Volatile so the unlocked first check in getInstance sees a fully constructed object
     * published by another thread.
     */
    public static volatile AppInitializer instance;

    public final Context appContext;
    /**
     * Component classes found through manifest meta-data; the shown code only adds to this set.
     */
    public final Set<Class<? extends Component<?>>> pendingProviders;
    /**
     * Maps each component class to the object its create call returned; an entry is written once,
     * after that class's dependencies are done.
     */
    public final Map<Class<?>, Object> initializedComponents;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.pendingProviders = new HashSet<>();
        this.initializedComponents = new HashMap<>();
    }

    /**
     * Double-checked locking: only the first caller's context is used, reduced to its application
     * context by the constructor, and later context arguments are ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Throws StartupException if the provider is not declared in the manifest or a listed class
     * cannot be loaded; loaded classes that are not Components are skipped without error.
     */
    public void discoverAndInitialize() {
        try {
            Trace.beginSection("Startup");
            ProviderInfo providerInfo = appContext
                    .getPackageManager()
                    .getProviderInfo(
                            new ComponentName(
                                    appContext.getPackageName(),
                                    InitializationProvider.class.getName()),
                            PackageManager.GET_META_DATA);
            Bundle metadata = providerInfo.metaData;
            String startup = appContext.getString(StartupResources.metaDataKey);
            if (metadata != null) {
                // One in-progress set shared across all discovered roots, so a cycle that spans
                // two manifest entries is still detected.
                Set<Class<?>> initializing = new HashSet<>();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        Class<?> provider = Class.forName(key);
                        if (Component.class.isAssignableFrom(provider)) {
                            @SuppressWarnings("unchecked")
                            Class<? extends Component<?>> component = 
                                    (Class<? extends Component<?>>) provider;
                            pendingProviders.add(component);
                            initializeComponent(component, initializing);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            Trace.endSection();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T initializeComponent(
            Class<? extends Component<?>> component, Set<Class<?>> initializing) {
        // The lock is re-entrant, so the recursive dependency calls below and a create that calls
        // back into initialize on the same thread do not deadlock.
        synchronized (lock) {
            boolean tracingEnabled = Trace.isEnabled();
            try {
                if (tracingEnabled) {
                    Trace.beginSection(component.getSimpleName());
                }
                // The set holds the components still being built on the current chain. If A
                // depends on B and B depends on A, building A adds A, recursing into B adds B, and
                // B's recursion finds A already present, so it throws here. Inside a nested call,
                // the catch below rewraps this as StartupException.
                if (initializing.contains(component)) {
                    String message = String.format(
                            "Cannot initialize %s. Cycle detected.", component.getName());
                    throw new IllegalStateException(message);
                }
                Object result;
                if (!initializedComponents.containsKey(component)) {
                    initializing.add(component);
                    try {
                        Component<?> instance = component.getDeclaredConstructor().newInstance();
                        List<Class<? extends Component<?>>> dependencies = instance.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<?> dependency : dependencies) {
                                // Dependencies that are already cached are skipped, so a shared
                                // dependency is created only once.
                                if (!initializedComponents.containsKey(dependency)) {
                                    initializeComponent(
                                            (Class<? extends Component<?>>)dependency,
                                            initializing);
                                }
                            }
                        }
                        result = instance.create(appContext);
                        // The component leaves the in-progress set only after create succeeds; the
                        // set is not rolled back when a failure is wrapped and thrown.
                        initializing.remove(component);
                        initializedComponents.put(component, result);
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }
                } else {
                    result = initializedComponents.get(component);
                }
                return (T) result;
            } finally {
                Trace.endSection();
            }
        }
    }

    /**
     * Starts each top-level request with an empty in-progress set; the unchecked cast on return
     * relies on Component<T> producing a T.
     */
    public <T> T initialize(Class<? extends Component<T>> component) {
        return initializeComponent(component, new HashSet<Class<?>>());
    }
}
