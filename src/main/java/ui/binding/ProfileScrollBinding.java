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
public final class ProfileScrollBinding {
    public final RelativeLayout root;
    public final TextView titleText;
    public final RelativeLayout sectionA;
    public final RelativeLayout sectionB;
    public final RelativeLayout sectionC;
    public final TextView subtitle;
    public final RelativeLayout sectionD;
    public final RelativeLayout sectionE;
    public final RelativeLayout sectionF;
    public final RelativeLayout sectionG;
    public final RelativeLayout sectionH;

    /**
     * Nine RelativeLayout and eight ImageView parameters are interleaved with other views, so
     * sectionA through sectionH are matched by position only. root is the first RelativeLayout and
     * sectionA the second, after titleText. A misplaced argument still compiles and fills the
     * wrong section.
     */
    public ProfileScrollBinding(RelativeLayout root, NestedScrollView scrollView, TextView titleText, RelativeLayout sectionA, LinearLayout headerLayout, RelativeLayout sectionB, ImageView iconA, ImageView iconB, ImageView iconC, ImageView iconD, ImageView iconE, ImageView iconF, ImageView iconG, ImageView iconH, View divider, RelativeLayout sectionC, TextView subtitle, RelativeLayout sectionD, RelativeLayout sectionE, LinearLayout profileLayout, CircularImageView avatar, RelativeLayout sectionF, RelativeLayout sectionG, RelativeLayout sectionH) {
        this.root = root;
        this.titleText = titleText;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.subtitle = subtitle;
        this.sectionD = sectionD;
        this.sectionE = sectionE;
        this.sectionF = sectionF;
        this.sectionG = sectionG;
        this.sectionH = sectionH;
    }

}
