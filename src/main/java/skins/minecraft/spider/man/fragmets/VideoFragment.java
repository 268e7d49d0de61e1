/*
 * Plays the video that a video tab points at. newInstance keeps the tab's value in the arguments,
 * and onCreateView looks that value up as a Video id, shows the title and starts playback at once.
 * An unknown id or a database error leaves the bare inflated layout.
 */
package skins.minecraft.spider.man.fragmets;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import java.sql.SQLException;

import skins.minecraft.spider.man.R;
import skins.minecraft.spider.man.db.factory.HelperFactory;
import skins.minecraft.spider.man.db.tables.elements.TabItem;
import skins.minecraft.spider.man.db.tables.items.Video;
import skins.minecraft.spider.man.utils.StyleUtils;

/**
 * A video tab: the Video whose idVideo is the tab's value, its title and the video playing.
 */
public class VideoFragment extends Fragment {
    private static final String VIDEO = "video";

    public static VideoFragment newInstance(TabItem tab) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString(VIDEO, tab.getValue());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        try {
            // The query runs on the main thread while the view is built; a null result means no
            // Video has that id.
            Video video = HelperFactory.getHelper().getVideoDao().getVideo(getArguments().getString(VIDEO));
            if (video != null) {
                StyleUtils.initText((TextView) view.findViewById(R.id.videoTitle), video.getTitle());
                VideoView videoView = (VideoView) view.findViewById(R.id.videoView);
                videoView.setMediaController(new MediaController(getActivity()));
                // The URI is parsed exactly as stored, for example an android.resource address for
                // a clip bundled in the app.
                videoView.setVideoURI(Uri.parse(video.getUrl()));
                videoView.start();
            }
        } catch (SQLException e) {
            // A failed query is only logged; the view is still returned, with no title or video
            // set.
            e.printStackTrace();
        }
        return view;
    }
}
