/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the byte layout the stand-in's client and simulated wristband share. */
package com.htsmart.wristband2.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Writes or reads the fields of one message payload, high byte first.
 */
public final class Payload {
    /**
     * A setting that writes its fields into a payload.
     */
    public interface Writable {
        void writeTo(Payload payload);
    }

    private final ByteArrayOutputStream bytes;
    private final DataOutputStream out;
    private final DataInputStream in;

    public Payload() {
        bytes = new ByteArrayOutputStream();
        out = new DataOutputStream(bytes);
        in = null;
    }

    public Payload(byte[] data) {
        bytes = null;
        out = null;
        in = new DataInputStream(new ByteArrayInputStream(data == null ? new byte[0] : data));
    }

    public Payload put(long value, int size) {
        try {
            for (int i = size - 1; i >= 0; i--) {
                out.writeByte((int) (value >> (8 * i)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public Payload put(boolean value) {
        return put(value ? 1 : 0, 1);
    }

    public Payload put(String value) {
        try {
            out.writeUTF(value == null ? "" : value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public Payload put(byte[] value) {
        put(value.length, 2);
        bytes.write(value, 0, value.length);
        return this;
    }

    /**
     * Reads size bytes unsigned (size 4 reads an int).
     */
    public int get(int size) {
        try {
            int value = 0;
            for (int i = 0; i < size; i++) {
                value = (value << 8) | in.readUnsignedByte();
            }
            return value;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean getBoolean() {
        return get(1) != 0;
    }

    public String getString() {
        try {
            return in.readUTF();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public byte[] getBytes() {
        byte[] value = new byte[get(2)];
        try {
            in.readFully(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return value;
    }

    public boolean hasMore() {
        try {
            return in.available() > 0;
        } catch (IOException e) {
            return false;
        }
    }

    public byte[] toBytes() {
        return bytes.toByteArray();
    }
}
