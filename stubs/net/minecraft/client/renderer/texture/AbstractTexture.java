// Stand-in for Minecraft's AbstractTexture (not the real class): a texture with a GL-like id handed out on first use.
package net.minecraft.client.renderer.texture;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractTexture implements AutoCloseable {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    protected int id = -1;
    protected boolean blur;
    protected boolean mipmap;

    public void setFilter(boolean blur, boolean mipmap) {
        this.blur = blur;
        this.mipmap = mipmap;
    }

    public int getId() {
        if (id == -1) id = NEXT_ID.getAndIncrement();
        return id;
    }

    public void releaseId() {
        id = -1;
    }

    public void load(net.minecraft.server.packs.resources.ResourceManager resourceManager) throws java.io.IOException {
    }

    public void bind() {
        getId();
    }

    @Override
    public void close() {
    }
}
