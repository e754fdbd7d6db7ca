/*
 * Handles a tap on a share-target row by returning the member at the row's adapter position as the
 * SELECT_NAME extra with RESULT_OK, then finishing the hosting activity.
 */
package app.ui.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import app.base.TrackedActivity
import app.ui.adapter.ShareTargetAdapter.ShareTargetViewHolder

class MemberSelectListener(private val holder: ShareTargetViewHolder, private val adapter: ShareTargetAdapter) : View.OnClickListener{
    override fun onClick(view: View?) {
        val i = Intent()
        // When members is null no result is set, but the activity still finishes.
        adapter.members?.let {
            i.putExtra("SELECT_NAME", adapter.members!!.get(holder.adapterPosition))
            (holder.itemView.context as TrackedActivity).setResult(Activity.RESULT_OK, i)
        }
        (holder.itemView.context as TrackedActivity).finish()
    }
}
