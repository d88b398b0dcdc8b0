package Helper;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes every frame of a GIF (87a or 89a) in plain Java, as Android has no java.awt or ImageIO.
 * Frames are composed on the logical screen as a viewer shows them, disposal methods included.
 */
public class GifDecoder {
    final InputStream in;
    int width, height;
    byte[] globalColors;
    /** The logical screen as RGBA8888 bytes; it starts fully transparent. */
    byte[] canvas;
    int delay, transparent = -1, disposal;
    final Array<TextureRegion> frames = new Array<>(TextureRegion.class);
    /** Delay of the first frame, in hundredths of a second. */
    int frameDelay = -1;

    GifDecoder(InputStream in) {
        this.in = new BufferedInputStream(in);
    }

    public static Animation<TextureRegion> loadGIFAnimation(Animation.PlayMode playMode, InputStream is) {
        GifDecoder decoder = new GifDecoder(is);
        try {
            decoder.read();
            is.close();
        } catch (IOException e) {
            throw new GdxRuntimeException("Could not read GIF", e);
        }
        // Every frame lasts as long as the first image's delay; a delay of 20 gives 0.2 s, and no
        // graphic control extension gives 0 s.
        return new Animation<>(decoder.frameDelay / 100f, decoder.frames, playMode);
    }

    int readByte() throws IOException {
        int b = in.read();
        if (b < 0) throw new IOException("GIF ends early");
        return b;
    }

    int readShort() throws IOException {
        // GIF stores 16-bit values low byte first; bytes 0x02, 0x01 give 258.
        return readByte() | readByte() << 8;
    }

    byte[] readBytes(int n) throws IOException {
        byte[] bytes = new byte[n];
        for (int i = 0; i < n; i++) bytes[i] = (byte) readByte();
        return bytes;
    }

    /** Data sub-blocks, each led by its length, up to the empty one. */
    byte[] readSubBlocks() throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Each sub-block holds 1 to 255 bytes; a zero length ends the run.
        for (int n = readByte(); n > 0; n = readByte()) out.write(readBytes(n));
        return out.toByteArray();
    }

    void read() throws IOException {
        String signature = new String(readBytes(6), "US-ASCII");
        if (!signature.startsWith("GIF")) throw new IOException("Not a GIF");
        width = readShort();
        height = readShort();
        int packed = readByte();
        readByte(); // background colour index: disposal clears to transparent, as browsers do
        readByte(); // pixel aspect ratio
        // The low three bits k give 2 << k colours of 3 bytes each; k = 1 gives 4 colours, 12
        // bytes.
        if ((packed & 0x80) != 0) globalColors = readBytes(3 * (2 << (packed & 7)));
        // All zeros, so pixels no frame has drawn stay transparent.
        canvas = new byte[width * height * 4];
        while (true) {
            int block = readByte();
            if (block == 0x3B) return; // trailer
            if (block == 0x2C) {
                readImage();
            } else if (block == 0x21) {
                int label = readByte();
                byte[] data = readSubBlocks();
                // Shorter control blocks and other extensions are read and dropped.
                if (label == 0xF9 && data.length >= 4) { // graphic control extension
                    // Disposal is bits 2 to 4; the transparency flag is bit 0.
                    disposal = (data[0] >> 2) & 7;
                    delay = (data[1] & 0xFF) | (data[2] & 0xFF) << 8;
                    transparent = (data[0] & 1) != 0 ? data[3] & 0xFF : -1;
                }
            } else {
                // Any other introducer byte ends decoding with an error.
                throw new IOException("Unknown GIF block " + block);
            }
        }
    }

    void readImage() throws IOException {
        int left = readShort(), top = readShort(), w = readShort(), h = readShort();
        int packed = readByte();
        byte[] colors = (packed & 0x80) != 0 ? readBytes(3 * (2 << (packed & 7))) : globalColors;
        boolean interlaced = (packed & 0x40) != 0;
        // Always yields w * h indices; if the data runs out early, the remaining pixels read as
        // index 0.
        byte[] indices = decodeLzw(readByte(), readSubBlocks(), w * h);

        // Disposal 3 must snapshot the screen before this image is drawn, so it can be restored
        // after the frame is taken.
        byte[] previous = disposal == 3 ? canvas.clone() : null;
        for (int row = 0; row < h; row++) {
            int y = top + (interlaced ? interlacedRow(row, h) : row);
            for (int x = 0; x < w; x++) {
                int index = indices[row * w + x] & 0xFF;
                // A transparent index leaves the pixel underneath; parts past the logical screen
                // are clipped.
                if (index == transparent || y >= height || left + x >= width) continue;
                int at = (y * width + left + x) * 4;
                canvas[at] = colors[index * 3];
                canvas[at + 1] = colors[index * 3 + 1];
                canvas[at + 2] = colors[index * 3 + 2];
                canvas[at + 3] = (byte) 0xFF;
            }
        }
        // The frame is taken before disposal, which only affects what the next image draws over.
        addFrame();
        // Only the first image sets the animation's frame delay.
        if (frameDelay < 0) frameDelay = delay;

        if (disposal == 2) { // restore the frame's area to the background
            for (int y = top; y < Math.min(top + h, height); y++)
                for (int x = left; x < Math.min(left + w, width); x++)
                    for (int c = 0; c < 4; c++) canvas[(y * width + x) * 4 + c] = 0;
        } else if (previous != null) {
            canvas = previous;
        }
        // a graphic control extension applies to the one image that follows it
        delay = 0;
        transparent = -1;
        disposal = 0;
    }

    /** Rows of an interlaced image come in four passes: every 8th from 0, every 8th from 4, every 4th from 2, every 2nd from 1. */
    static int interlacedRow(int row, int h) {
        // Pass sizes for h = 8 are 1, 1, 2 and 4, giving rows 0; 4; 2, 6; 1, 3, 5, 7.
        int pass1 = (h + 7) / 8, pass2 = (h + 3) / 8, pass3 = (h + 1) / 4;
        if (row < pass1) return row * 8;
        row -= pass1;
        if (row < pass2) return 4 + row * 8;
        row -= pass2;
        if (row < pass3) return 2 + row * 4;
        return 1 + (row - pass3) * 2;
    }

    static byte[] decodeLzw(int minCodeSize, byte[] data, int pixels) {
        byte[] out = new byte[pixels];
        // With a minimum code size of 2, clear is 4, end is 5 and the first free entry is 6.
        int clear = 1 << minCodeSize, end = clear + 1;
        byte[][] table = new byte[4096][];
        for (int i = 0; i < clear; i++) table[i] = new byte[]{(byte) i};
        int codeSize = minCodeSize + 1, next = end + 1, bit = 0, n = 0;
        byte[] prev = null;
        // Stops once all pixels are filled or no whole code is left in the data.
        while (n < pixels && bit + codeSize <= data.length * 8) {
            int code = 0;
            // Codes are packed least significant bit first and may cross byte boundaries.
            for (int i = 0; i < codeSize; i++, bit++) code |= ((data[bit >> 3] >> (bit & 7)) & 1) << i;
            if (code == clear) {
                codeSize = minCodeSize + 1;
                next = end + 1;
                prev = null;
                continue;
            }
            if (code == end) break;
            byte[] entry;
            // A code equal to the next unassigned entry stands for the previous string plus its
            // own first byte.
            if (code < next && table[code] != null) entry = table[code];
            else if (prev != null && code == next) entry = append(prev, prev[0]);
            else throw new GdxRuntimeException("Bad LZW code in GIF");
            // No entry is added for the first code after a clear, and none once the table holds
            // 4096.
            if (prev != null && next < 4096) {
                table[next++] = append(prev, entry[0]);
                // Codes widen when the next entry needs another bit, up to 12 bits.
                if (next == 1 << codeSize && codeSize < 12) codeSize++;
            }
            // Output past the image's pixel count is dropped.
            int count = Math.min(entry.length, pixels - n);
            System.arraycopy(entry, 0, out, n, count);
            n += count;
            prev = entry;
        }
        return out;
    }

    static byte[] append(byte[] bytes, byte b) {
        byte[] longer = java.util.Arrays.copyOf(bytes, bytes.length + 1);
        longer[bytes.length] = b;
        return longer;
    }

    /** The pixmap stays with the texture, which reloads from it when Android loses the GL context. */
    void addFrame() {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        // put advances the buffer's position, so it is rewound before the texture reads it.
        pixmap.getPixels().put(canvas).position(0);
        frames.add(new TextureRegion(new Texture(pixmap)));
    }
}
