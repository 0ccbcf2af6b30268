/*
 * Callback that EthPlanHandler builds anew for each response, to turn a tapped row position into a
 * purchase.
 */
package callback;

/**
 * Receives the position of the plan whose upgrade button was tapped.
 */
public interface PlanItemListener {
    void onItemClick(int position);
}
