/*
 * A Writer that collects characters into lines and sends each completed line to the Android debug
 * log under a fixed tag; close and flush also log any unfinished line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

@Deprecated
public class LogWriter extends Writer {
    private StringBuilder buffer = new StringBuilder(128);
    private final String tag;

    public LogWriter(String tag) {
        this.tag = tag;
    }

    private void flushBuilder() {
        // An empty buffer logs nothing, so consecutive newlines produce no blank log entries.
        if (this.buffer.length() > 0) {
            Log.d(this.tag, this.buffer.toString());
            StringBuilder stringBuilder = this.buffer;
            stringBuilder.delete(0, stringBuilder.length());
        }
    }

    @Override
    public void close() {
        flushBuilder();
    }

    @Override
    public void flush() {
        flushBuilder();
    }

    @Override
    public void write(char[] buffer, int offset, int count) {
        int i = 0;
        while (i < count) {
            char c = buffer[offset + i];
            // The newline itself is never appended; it only ends the current line.
            if (c != '\n') {
                this.buffer.append(c);
            } else {
                flushBuilder();
            }
            i++;
        }
    }
}
