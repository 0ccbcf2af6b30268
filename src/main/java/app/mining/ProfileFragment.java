/*
 * Builds the profile screen. It inflates the layout, looks up each required view, packs them into
 * a binding, fills the name and email from stored preferences, and sends taps on eight rows to one
 * click handler. The handler chooses its action by the tapped view's id: open the store page,
 * share a store link, compose a feedback email, show the how-it-works screen, open the privacy
 * page with Chrome preferred, or clear preferences and return to login. The activity and
 * preferences fields are set in onCreateView and read by onClick, so clicks depend on the view
 * having been created first.
 */
package app.mining;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.core.PackagePrefs;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.task.multimine.Activity.LoginActivity;
import com.task.multimine.Activity.howitwork;
import com.task.multimine.R;

import ui.binding.FragmentProfileBinding;

public class ProfileFragment extends Fragment implements View.OnClickListener {
    /**
     * Host activity, taken in onCreateView and used by onClick for the package name, for starting
     * activities and for finish. It is null until the view is created.
     */
    public Activity activity;
    /**
     * Preference store that supplies the header text and is cleared on logout. It is created in
     * onCreateView only after every view is found.
     */
    public PackagePrefs packagePrefs;
    /**
     * Holds the looked-up views. It is assigned only when every required view is present.
     */
    public FragmentProfileBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();

        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        // id always holds the view currently being looked up, because each step overwrites it
        // before the lookup. If a lookup returns null, the exception at the end names exactly that
        // view. For example, when img3 is absent, id still holds R.id.img3 when control falls out
        // of the nesting.
        int id = R.id.card_view;

        // Each lookup sits inside the previous null check, so the first missing view ends the
        // chain and no later view is looked up.
        NestedScrollView cardView = root.findViewById(R.id.card_view);
        if (cardView != null) {
            id = R.id.emailId;
            TextView emailId = root.findViewById(R.id.emailId);
            if (emailId != null) {
                id = R.id.feedback;
                RelativeLayout feedback = root.findViewById(R.id.feedback);
                if (feedback != null) {
                    id = R.id.header;
                    LinearLayout header = root.findViewById(R.id.header);
                    if (header != null) {
                        id = R.id.how_it_works;
                        RelativeLayout howItWorks = root.findViewById(R.id.how_it_works);
                        if (howItWorks != null) {
                            id = R.id.img1;
                            ImageView img1 = root.findViewById(R.id.img1);
                            if (img1 != null) {
                                id = R.id.img2;
                                ImageView img2 = root.findViewById(R.id.img2);
                                if (img2 != null) {
                                    id = R.id.img3;
                                    ImageView img3 = root.findViewById(R.id.img3);
                                    if (img3 != null) {
                                        id = R.id.img4;
                                        ImageView img4 = root.findViewById(R.id.img4);
                                        if (img4 != null) {
                                            id = R.id.img5;
                                            ImageView img5 = root.findViewById(R.id.img5);
                                            if (img5 != null) {
                                                id = R.id.img6;
                                                ImageView img6 = root.findViewById(R.id.img6);
                                                if (img6 != null) {
                                                    id = R.id.img7;
                                                    ImageView img7 = root.findViewById(R.id.img7);
                                                    if (img7 != null) {
                                                        id = R.id.img8;
                                                        ImageView img8 = root.findViewById(R.id.img8);
                                                        if (img8 != null) {
                                                            id = R.id.line;
                                                            View line = root.findViewById(R.id.line);
                                                            if (line != null) {
                                                                id = R.id.logout;
                                                                RelativeLayout logout = root.findViewById(R.id.logout);
                                                                if (logout != null) {
                                                                    id = R.id.name;
                                                                    TextView name = root.findViewById(R.id.name);
                                                                    if (name != null) {
                                                                        id = R.id.notification;
                                                                        RelativeLayout notification = root.findViewById(R.id.notification);
                                                                        if (notification != null) {
                                                                            id = R.id.privacy;
                                                                            RelativeLayout privacy = root.findViewById(R.id.privacy);
                                                                            if (privacy != null) {
                                                                                id = R.id.profile_details;
                                                                                LinearLayout profileDetails = root.findViewById(R.id.profile_details);
                                                                                if (profileDetails != null) {
                                                                                    id = R.id.profile_image;
                                                                                    CircularImageView profileImage = root.findViewById(R.id.profile_image);
                                                                                    if (profileImage != null) {
                                                                                        id = R.id.rate_us;
                                                                                        RelativeLayout rateUs = root.findViewById(R.id.rate_us);
                                                                                        if (rateUs != null) {
                                                                                            id = R.id.share;
                                                                                            RelativeLayout share = root.findViewById(R.id.share);
                                                                                            if (share != null) {
                                                                                                id = R.id.update;
                                                                                                RelativeLayout update = root.findViewById(R.id.update);
                                                                                                if (update != null) {
                                                                                                    // The root is cast to RelativeLayout, so the
                                                                                                    // layout's top element must be a RelativeLayout or
                                                                                                    // this throws ClassCastException. The views are
                                                                                                    // passed by position, so their order must follow the
                                                                                                    // binding constructor's parameter list.
                                                                                                    binding = new FragmentProfileBinding((RelativeLayout) root,
                                                                                                            cardView, emailId, feedback, header, howItWorks, img1,
                                                                                                            img2, img3, img4, img5, img6, img7, img8, line, logout,
                                                                                                            name, notification, privacy, profileDetails, profileImage,
                                                                                                            rateUs, share, update);
                                                                                                    packagePrefs = new PackagePrefs(activity);


                                                                                                    // Header text comes from the stored values under the
                                                                                                    // keys name and email.
                                                                                                    binding.name.setText(packagePrefs.getString("name"));
                                                                                                    binding.emailId.setText(packagePrefs.getString("email"));



                                                                                                    // All eight clickable rows share this fragment as
                                                                                                    // their listener, and onClick tells them apart by
                                                                                                    // view id. The images, header, line and other
                                                                                                    // containers get no listener.
                                                                                                    binding.howItWorks.setOnClickListener(this);
                                                                                                    binding.share.setOnClickListener(this);
                                                                                                    binding.rateUs.setOnClickListener(this);
                                                                                                    binding.update.setOnClickListener(this);
                                                                                                    binding.feedback.setOnClickListener(this);
                                                                                                    binding.privacy.setOnClickListener(this);
                                                                                                    binding.notification.setOnClickListener(this);
                                                                                                    binding.logout.setOnClickListener(this);

                                                                                                    return binding.root;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the last recorded id
        // into its resource name, so the message names the view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


    @Override
    public void onClick(View v) {
        Intent i;
        // Dispatches on the tapped view's id. Views without a matching case fall through the
        // switch with no action.
        switch (v.getId()) {
            // Rate us and update share one branch, so both open the same store listing.
            case R.id.rate_us:
            case R.id.update:
                // The store link is built from this app's own package name, so it follows the id
                // the app is installed under.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
                break;

            case R.id.share:
                // Shares the same store link as plain text with an empty subject. createChooser
                // makes the system offer the app list on each tap instead of reusing a default
                // app.
                i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                String sAux = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(i, "Share via"));
                break;

            case R.id.feedback:
                // The mailto data with ACTION_SENDTO limits the chooser to apps that handle email.
                // Any exception is only printed, so a failed tap leaves the screen unchanged.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:help@app.example"));
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "TITLE");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "TEXT");
                    startActivity(Intent.createChooser(sendIntent, "Send email..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.how_it_works:
                // Opens the how-it-works screen on top of the current activity.
                Intent intent = new Intent(activity, howitwork.class);
                startActivity(intent);
                break;

            case R.id.privacy:
                // The privacy page is first aimed at Chrome by package name, and NEW_TASK starts
                // it in its own task.
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy-policy/"));
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setPackage("com.android.chrome");
                try {
                    // If Chrome is not installed, ActivityNotFoundException is caught and the same
                    // intent is retried with its package cleared.
                    activity.startActivity(intent2);
                } catch (ActivityNotFoundException ex) {
                    // Chrome not installed, so let any browser handle it
                    intent2.setPackage(null);
                    activity.startActivity(intent2);
                }
                break;

            case R.id.logout:
                try {
                    // Logout wipes every stored preference, opens the login screen and finishes
                    // the host activity, which removes it from the back stack. An exception at any
                    // step is printed, and the steps after it are skipped.
                    packagePrefs.clearAll(activity);
                    intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
