// Stand-in for Fabric Loader's Knot: the class loader and main class running the game and the mod through Mixin.
package net.fabricmc.loader;

import com.google.gson.*;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.*;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Knot extends ClassLoader
{
    private static IMixinTransformerFactory factory;
    private IMixinTransformer transformer;

    public Knot(ClassLoader parent)
    {
        super(parent);
    }

    public static void main(String[] args) throws Exception
    {
        // Entrypoints come from a single fabric.mod.json on the classpath and each must be a plain
        // class-name string; Fabric Loader gathers them from every mod and also accepts objects
        // naming a language adapter and a value.
        for (JsonElement entrypoint : modJson().getAsJsonObject("entrypoints").getAsJsonArray("main"))
            ((ModInitializer) getSystemClassLoader().loadClass(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        getSystemClassLoader().loadClass("net.minecraft.server.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    private static JsonObject modJson()
    {
        return new Gson().fromJson(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json")), JsonObject.class);
    }

    private static byte[] bytes(String name) throws ClassNotFoundException
    {
        try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class"))
        {
            return in.readAllBytes();
        }
        catch (IOException | NullPointerException e)
        {
            throw new ClassNotFoundException(name, e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
    {
        if (!name.startsWith("net.minecraft.") && !name.startsWith("com.torteria."))
            return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name))
        {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null)
                return loaded;
            if (transformer == null)
            {
                MixinBootstrap.init();
                // Each mixins entry must be a plain string here, whereas Fabric Loader also
                // accepts objects giving a config and an environment.
                for (JsonElement config : modJson().getAsJsonArray("mixins"))
                    Mixins.addConfiguration(config.getAsString());
                transformer = factory.createTransformer();
                MixinExtrasBootstrap.init();
            }
            byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService
    {
        private final Map<IPropertyKey, Object> properties = new HashMap<>();

        record Key(String name) implements IPropertyKey {}

        public String getName() { return "Knot"; }
        public boolean isValid() { return true; }
        public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
        public IClassProvider getClassProvider() { return null; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }

        public void offer(IMixinInternal internal)
        {
            if (internal instanceof IMixinTransformerFactory)
                factory = (IMixinTransformerFactory) internal;
            super.offer(internal);
        }

        public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

        public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException
        {
            ClassNode node = new ClassNode();
            new ClassReader(bytes(name)).accept(node, flags);
            return node;
        }

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
        public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }
        public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(properties.get(key), fallback); }
    }
}
