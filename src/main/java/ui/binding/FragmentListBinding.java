/*
 * Builds a holder of nine plan-detail views from an inflated layout. bind searches the root by
 * resource id for each view in the order the fields are declared. It either returns a fully filled
 * binding or throws with the resource name of the first id it could not find. Once built, every
 * field is final and refers to a view found inside that root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.task.multimine.R;

/**
 * Plan detail views found by id under a RelativeLayout root. Only bind checks that each view
 * exists; the constructor takes whatever it is given.
 */
public final class FragmentListBinding {
    public final ImageView bigicon;
    public final TextView contractDuration;
    public final TextView dailyMining;
    public final TextView planMining;
    public final TextView planTitle;
    public final TextView speed;
    public final LinearLayout upgrade;
    public final TextView upgradeValue;
    public final TextView withdrawlInstance;

    public FragmentListBinding(RelativeLayout rootView, ImageView bigicon, TextView contractDuration, TextView dailyMining, TextView planMining, TextView planTitle, TextView speed, LinearLayout upgrade, TextView upgradeValue, TextView withdrawlInstance) {
        this.bigicon = bigicon;
        this.contractDuration = contractDuration;
        this.dailyMining = dailyMining;
        this.planMining = planMining;
        this.planTitle = planTitle;
        this.speed = speed;
        this.upgrade = upgrade;
        this.upgradeValue = upgradeValue;
        this.withdrawlInstance = withdrawlInstance;
    }


    /**
     * Looks up the nine views in a fixed order and returns a binding only when all are present.
     * The first missing view stops the search, so the error names that view even if later ones are
     * absent too.
     */
    public static FragmentListBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Any failed lookup leaves this block with id still holding the view that came back null.
        missingId: {
            // findViewById searches rootView and all its descendants, so a matching id anywhere
            // below the root is accepted; when several views share an id, the first one met in the
            // traversal is returned.
            id = R.id.bigicon;
            ImageView bigicon = rootView.findViewById(id);
            // With bigicon null, none of the eight later lookups run, and the exception is built
            // from R.id.bigicon.
            if (bigicon != null) {
                id = R.id.contract_duration;
                TextView contractDuration = rootView.findViewById(id);
                if (contractDuration != null) {
                    id = R.id.daily_mining;
                    TextView dailyMining = rootView.findViewById(id);
                    // For the first three views a null result needs no break: the failing if ends,
                    // the enclosing ifs end with it, and control reaches the end of the labeled
                    // block anyway.
                    if (dailyMining != null) {
                        id = R.id.plan_mining;
                        TextView planMining = rootView.findViewById(id);
                        if (planMining != null) {
                            id = R.id.plan_title;
                            TextView planTitle = rootView.findViewById(id);
                            if (planTitle != null) {
                                id = R.id.speed;
                                TextView speed = rootView.findViewById(id);
                                if (speed != null) {
                                    // upgrade is the only LinearLayout among the nine;
                                    // findViewById is generic, so a view of another type under
                                    // this id throws ClassCastException at this assignment rather
                                    // than being reported as missing.
                                    id = R.id.upgrade;
                                    LinearLayout upgrade = rootView.findViewById(id);
                                    if (upgrade != null) {
                                        id = R.id.upgrade_value;
                                        TextView upgradeValue = rootView.findViewById(id);
                                        if (upgradeValue != null) {
                                            // Example: if only withdrawl_instance is absent, eight
                                            // lookups succeed, id is set to
                                            // R.id.withdrawl_instance, the ninth lookup returns
                                            // null, and the break below sends control to the
                                            // throw.
                                            id = R.id.withdrawl_instance;
                                            TextView withdrawlInstance = rootView.findViewById(id);
                                            if (withdrawlInstance != null) {
                                                // The cast comes only after all nine views are
                                                // found. A root that is not a RelativeLayout
                                                // therefore throws ClassCastException instead of a
                                                // missing-view error.
                                                return new FragmentListBinding((RelativeLayout)rootView, bigicon, contractDuration, dailyMining, planMining, planTitle, speed, upgrade, upgradeValue, withdrawlInstance);
                                            }
                                            // Each break leaves the labeled block from a deeper
                                            // nesting level, skipping the remaining closing braces
                                            // and going straight to the error path below.
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                }
            }
        }
        // getResourceName gives the id in package:type/entry form, for example a name ending in
        // id/speed.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here, at bind time, instead of surfacing later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
