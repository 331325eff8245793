// Stand-in for Minecraft's HttpTexture (not the real class): a texture whose image comes from a URL (the stand-in opens no sockets).
package net.minecraft.client.renderer.texture;

import java.io.File;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class HttpTexture extends SimpleTexture {
    @Nullable
    protected final File file;
    protected final String urlString;
    protected final boolean processLegacySkin;
    @Nullable
    protected final Runnable onDownloaded;

    public HttpTexture(@Nullable File file, String urlString, ResourceLocation location, boolean processLegacySkin, @Nullable Runnable onDownloaded) {
        super(location);
        this.file = file;
        this.urlString = urlString;
        this.processLegacySkin = processLegacySkin;
        this.onDownloaded = onDownloaded;
    }
}
