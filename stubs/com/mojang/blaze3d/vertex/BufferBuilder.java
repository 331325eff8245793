// Stand-in for Mojang's BufferBuilder (not the real class): counts the vertices it is given.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    private final VertexFormat.Mode mode;
    private final VertexFormat format;
    private int vertices;

    public BufferBuilder(VertexFormat.Mode mode, VertexFormat format) {
        this.mode = mode;
        this.format = format;
    }

    public VertexFormat format() {
        return format;
    }

    /**
     * This stub only counts vertices; Minecraft's BufferBuilder throws when a prior vertex misses
     * a format element, which this stub never checks.
     */
    public VertexConsumer addVertex(float x, float y, float z) {
        vertices++;
        return this;
    }

    public VertexConsumer setColor(int r, int g, int b, int a) { return this; }
    public VertexConsumer setUv(float u, float v) { return this; }
    public VertexConsumer setUv1(int u, int v) { return this; }
    public VertexConsumer setUv2(int u, int v) { return this; }
    public VertexConsumer setNormal(float x, float y, float z) { return this; }

    public MeshData build() {
        return vertices == 0 ? null : new MeshData(mode, vertices);
    }

    public MeshData buildOrThrow() {
        MeshData data = build();
        if (data == null) throw new IllegalStateException("BufferBuilder was empty");
        return data;
    }
}
