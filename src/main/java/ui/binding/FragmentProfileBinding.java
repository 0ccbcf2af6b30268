/*
 * Holds direct handles to the profile screen's views so callers need no lookups. The constructor
 * receives every view of the layout but stores only the root, the two text views and the eight
 * section containers. The scroll view, header, images, line, details block and profile image are
 * dropped, so no field reaches them. All fields are public and final, set once by the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Profile screen with eight RelativeLayout sections and two text views under a RelativeLayout
 * root.
 */
public final class FragmentProfileBinding {
    public final RelativeLayout root;
    public final TextView emailId;
    public final RelativeLayout feedback;
    public final RelativeLayout howItWorks;
    public final RelativeLayout logout;
    public final TextView name;
    public final RelativeLayout notification;
    public final RelativeLayout privacy;
    public final RelativeLayout rateUs;
    public final RelativeLayout share;
    public final RelativeLayout update;

    /**
     * Nine RelativeLayout and eight ImageView parameters are interleaved with other views, so the
     * eight sections from feedback to update are matched by position only. root is the first
     * RelativeLayout and feedback the second, after emailId. A misplaced argument still compiles
     * and fills the wrong section.
     */
    public FragmentProfileBinding(RelativeLayout root, NestedScrollView cardView, TextView emailId, RelativeLayout feedback, LinearLayout header, RelativeLayout howItWorks, ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5, ImageView img6, ImageView img7, ImageView img8, View line, RelativeLayout logout, TextView name, RelativeLayout notification, RelativeLayout privacy, LinearLayout profileDetails, CircularImageView profileImage, RelativeLayout rateUs, RelativeLayout share, RelativeLayout update) {
        // root is the first argument and is kept apart from cardView, the NestedScrollView that
        // comes second.
        this.root = root;
        this.emailId = emailId;
        this.feedback = feedback;
        this.howItWorks = howItWorks;
        this.logout = logout;
        // name and emailId are the only text views stored; every other stored field except root is
        // a section container.
        this.name = name;
        this.notification = notification;
        this.privacy = privacy;
        this.rateUs = rateUs;
        this.share = share;
        this.update = update;
    }

}
