/*
 * Reads and writes an ISO media stsd box: a version byte, three flag bytes and an entry count
 * precede the child sample entries, which the container base class parses and writes.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.Iterator;

import com.coremedia.iso.BoxParser;
import com.coremedia.iso.IsoTypeReader;
import com.coremedia.iso.IsoTypeWriter;
import com.coremedia.iso.boxes.sampleentry.SampleEntry;
import com.googlecode.mp4parser.AbstractContainerBox;
import com.googlecode.mp4parser.DataSource;

public class SampleDescriptionBox extends AbstractContainerBox {
    private int version;
    private int flags;

    public SampleDescriptionBox() {
        super("stsd");
    }

    @Override
    public void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(getHeader());
        // Eight bytes: one for version, three for flags and four for the child count; the rewind
        // after the writes moves the position from 8 back to 0 so the channel writes all eight.
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        IsoTypeWriter.writeUInt8(byteBuffer, this.version);
        IsoTypeWriter.writeUInt24(byteBuffer, this.flags);
        IsoTypeWriter.writeUInt32(byteBuffer, this.getBoxes().size());
        ((Buffer) byteBuffer).rewind();
        writableByteChannel.write(byteBuffer);
        this.writeContainer(writableByteChannel);
    }

    public int getFlags() {
        return this.flags;
    }

    public SampleEntry getSampleEntry() {
        // Returns the first child that is a SampleEntry, or null when there is none.
        Iterator iterator = this.getBoxes(SampleEntry.class).iterator();

        if (iterator.hasNext()) {
            return (SampleEntry) iterator.next();
        } else {
            return null;
        }
    }

    @Override
    public long getSize() {
        long s = this.getContainerSize() + 8L;
        // Example: children of 100 bytes give s = 108, and since 116 fits in 32 bits the total is
        // 116; larger sizes or largeBox use a 16-byte header instead.
        return s + (8 + s < 4294967296L && !largeBox ? 8 : 16);
    }

    public int getVersion() {
        return this.version;
    }

    @Override
    public void parse(DataSource dataSource, ByteBuffer header, long contentSize, BoxParser boxParser) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(8);
        // The entry count in these eight bytes is skipped; children are parsed from the remaining
        // contentSize - 8 bytes instead.
        dataSource.read(b);
        ((Buffer) b).rewind();
        this.version = IsoTypeReader.readUInt8(b);
        this.flags = IsoTypeReader.readUInt24(b);
        this.initContainer(dataSource, contentSize - 8L, boxParser);
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
