/*
 * A container box of type moov in an MP4 parser tree, with helpers that read its child boxes: the
 * movie header, the number of track boxes and their track ids.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.coremedia.iso.boxes.TrackBox;
import com.googlecode.mp4parser.AbstractContainerBox;

public class MovieBox extends AbstractContainerBox {

    public MovieBox() {
        super("moov");
    }

    public MovieHeaderBox getMovieHeaderBox() {
        // Returns the first MovieHeaderBox among the direct children, or null when there is none.
        Iterator it = getBoxes().iterator();
        while (it.hasNext()) {
            Box next = (Box) it.next();
            if (next instanceof MovieHeaderBox) {
                return (MovieHeaderBox) next;
            }
        }
        return null;
    }

    public int getTrackCount() {
        return getBoxes(TrackBox.class).size();
    }

    public long[] getTrackNumbers() {
        List<TrackBox> boxes = getBoxes(TrackBox.class);
        // Ids follow the order of the track boxes among the children; for example, tracks with ids
        // 1 and 2 give {1, 2}, and no tracks give an empty array.
        long[] trackIds = new long[boxes.size()];
        for (int i = 0; i < boxes.size(); i++) {
            trackIds[i] = ((TrackBox) boxes.get(i)).getTrackHeaderBox().getTrackId();
        }
        return trackIds;
    }
}
