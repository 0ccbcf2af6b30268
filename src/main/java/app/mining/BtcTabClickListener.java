/*
 * Holds an UpgradeFragment and calls its openTab0 on every click, whatever the view.
 * BchTabClickListener does the same with openTab1.
 */
package app.mining;

import android.view.View;

/**
 * Forwards every click on its view to the fragment's handler.
 */
public final class BtcTabClickListener
   implements View.OnClickListener
{

   public final UpgradeFragment target;


   @Override
   public final void onClick(View view) {
      this.target.openTab0();
   }

   public BtcTabClickListener(UpgradeFragment target) {
      super();
      this.target = target;
   }
}
