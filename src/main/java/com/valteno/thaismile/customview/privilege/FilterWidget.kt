/*
 * Implements a single-choice bar of four checked text options inflated from a layout. A click on
 * any option clears all four, checks the clicked one, recolors it and then calls the listener
 * method matching its index 0 to 3. setCheck and selectView change the checked state from code
 * without calling the listener, and the text color follows the checked flag through setTextCheck.
 */
package com.valteno.thaismile.customview.privilege

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import com.valteno.thaismile.R
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeTypeModel
import kotlinx.android.synthetic.main.widget_filter.view.*

class FilterWidget(context: Context, attr: AttributeSet?) :
    LinearLayout(context, attr, 0) {
    // Receives one callback per user click; while null, clicks only change the check marks.
    @JvmField var listener: FilterListener? = null

    init {
        inflate(context, R.layout.widget_filter, this)
        setCheckAction(filter_widget_food, 0)
        setCheckAction(filter_widget_hotel, 1)
        setCheckAction(filter_widget_activity, 2)
        setCheckAction(filter_widget_shop, 3)
        // Runs the food click handler so food starts checked and grey; the listener is still null
        // at this point, so nothing is notified.
        filter_widget_food.performClick()
    }

    private fun setTextCheck(v: View?) {
        // Throws ClassCastException if the view is not an AppCompatCheckedTextView; checked
        // options get grey text, unchecked ones light_grey.
        val checkTextView = v as AppCompatCheckedTextView
        if (checkTextView.isChecked) {
            checkTextView.setTextColor(ContextCompat.getColor(context, R.color.grey))
        } else {
            checkTextView.setTextColor(ContextCompat.getColor(context, R.color.light_grey))
        }
    }

    fun clearChecks() {
        val food = filter_widget_food
        food.isChecked = false
        setTextCheck(food)
        val hotel = filter_widget_hotel
        hotel.isChecked = false
        setTextCheck(hotel)
        val activity = filter_widget_activity
        activity.isChecked = false
        setTextCheck(activity)
        val shop = filter_widget_shop
        shop.isChecked = false
        setTextCheck(shop)
    }

    // Checks the view without unchecking the others, so callers clear first, as setCheck does.
    fun selectView(v: View?) {
        val checkTextView = v as AppCompatCheckedTextView
        checkTextView.isChecked = true
        setTextCheck(checkTextView)
    }

    private fun setCheckAction(v: View, index: Int) {
        v.setOnClickListener(View.OnClickListener {
            val checkTextView = v as AppCompatCheckedTextView
            // Clearing before checking keeps at most one option checked after each click.
            clearChecks()
            checkTextView.isChecked = true
            setTextCheck(checkTextView)
            when (index) {
                0 -> listener?.onFoodSelected()
                1 -> listener?.onHotelSelected()
                2 -> listener?.onActivitySelected()
                3 -> listener?.onShopSelected()
            }
        })
    }

    fun setCheck(type: Int) {
        // Any type other than 0, 1 or 2, including negatives, selects shop.
        when (type) {
            0 -> {
                clearChecks()
                selectView(filter_widget_food)
            }
            1 -> {
                clearChecks()
                selectView(filter_widget_hotel)
            }
            2 -> {
                clearChecks()
                selectView(filter_widget_activity)
            }
            else -> {
                clearChecks()
                selectView(filter_widget_shop)
            }
        }
    }

    fun setListener(listener: FilterListener) {
        this.listener = listener
    }

    // Needs at least four entries, or indexing throws IndexOutOfBoundsException; entry 3 labels
    // activity and entry 2 labels shop.
    fun setText(filterModel: MutableList<PrivilegeTypeModel>) {
        filter_widget_food.text = filterModel[0].name
        filter_widget_hotel.text = filterModel[1].name
        filter_widget_activity.text = filterModel[3].name
        filter_widget_shop.text = filterModel[2].name
    }

    companion object Factory {
        @JvmStatic
        fun resetFilters(filter: FilterWidget) {
            filter.clearChecks()
        }
    }

    interface FilterListener {
        fun onFoodSelected()
        fun onHotelSelected()
        fun onActivitySelected()
        fun onShopSelected()
    }
}
