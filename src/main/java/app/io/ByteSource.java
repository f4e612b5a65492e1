/*
 * Wraps either a byte array or a File as a Glide Resource; kind records which constructor ran, 0
 * for bytes and 1 for a file, and getSize, getResourceClass and get each switch on it. recycle
 * frees nothing, so the wrapped data stays reachable as long as this object is.
 */
package app.io;

import app.collage.layout.BindingUtils;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class ByteSource implements Resource {
    public final Object data;
    public final int kind;

    public ByteSource(byte[] bytes) {
        this.kind = 0;
        BindingUtils.checkNotNull(bytes);
        this.data = bytes;
    }

    public ByteSource(File file) {
        this.kind = 1;
        BindingUtils.checkNotNull(file);
        this.data = file;
    }

    @Override
    public int getSize() {
        switch (this.kind) {
            case 0:
                return ((byte[]) this.data).length;
            default:
                // A file reports size 1 whatever its length.
                return 1;
        }
    }

    @Override
    public Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return byte[].class;
            default:
                return this.data.getClass();
        }
    }

    @Override
    public final void recycle() {}

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (byte[]) this.data;
            default:
                return this.data;
        }
    }
}
