/*
 * Lays out a list of items as a grid with two equal-width cells per row, where all rows share the
 * height equally. setItems keeps a copy of the items and builds one horizontal row for each pair.
 * It tags every cell with that item's index in items. The shared click listener reads the tag
 * back, finds the item and passes it to itemClickListener. disable finds an item's index and dims
 * the cell carrying that tag, so it only has an effect after setItems has built the cells.
 */
package com.bralador.delprotouch.ui

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bralador.delprotouch.R

class FixedSizeGridLayout: LinearLayoutCompat {
    /**
     * Zero height with weight 1 gives each row, and each cell's icon, an equal share of the
     * height; every one of them gets this same params object.
     */
    private val verticalLayoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1F)
    /**
     * Zero width with weight 1 splits each row evenly between its two cells.
     */
    private val horizontalLayoutParams = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1F)
    private val textParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    private val cellPadding = resources.getDimensionPixelOffset(R.dimen.fixed_size_grid_padding)
    private val iconPadding = resources.getDimensionPixelOffset(R.dimen.fixed_size_grid_icon_padding)
    private val titlePadding = resources.getDimensionPixelOffset(R.dimen.animal_card_events_title_margin)
    val items: MutableList<WrapperObject>
    var itemClickListener: GridItemClickListener? = null
    private val onClickListener = object : OnClickListener {
        override fun onClick(view: View) {
            itemClickListener?.let {
                // The tag is the index that setItems assigned; the filler cell's tag of -1 is
                // rejected below.
                val position = view.tag as Int
                if (position >= 0) {
                    val item = items[position]
                    it.onItemClick(position, item.item, view)
                }
            }
        }
    }

    constructor(context: Context) : super(context) {
        orientation = LinearLayoutCompat.VERTICAL
        // Adds titlePadding on top of whatever bottom padding the view already has.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + titlePadding)

        items = mutableListOf()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = LinearLayoutCompat.VERTICAL
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + titlePadding)

        items = mutableListOf()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = LinearLayoutCompat.VERTICAL
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + titlePadding)

        items = mutableListOf()
    }

    /**
     * Matches by equality, so only the first equal item is affected; an item not in the list
     * changes nothing.
     */
    fun disable(item: WrapperObject, isDisable: Boolean) {
        val index = items.indexOfFirst { it == item }

        if (index < 0) return

        // Scans every cell of every row; filler cells carry -1 and never match an index found
        // above.
        for (i in 0..(childCount - 1)) {
            for (j in 0..((getChildAt(i) as LinearLayoutCompat).childCount - 1)) {
                val child = (getChildAt(i) as LinearLayoutCompat).getChildAt(j)
                val tag = child.tag

                if (tag != null && tag == index) {
                    child.isEnabled = !isDisable
                    child.alpha = if (isDisable) 0.5f else 1f
                }
            }
        }
    }

    fun setItems(items: List<WrapperObject>) {
        // The rows of an earlier call go with the items they were built for.
        removeAllViews()
        this.items.clear()
        this.items.addAll(items)

        var i = 0
        var container: LinearLayoutCompat? = null
        items.forEach {
            // Starts a new row at each even index, so 5 items fill rows 0-1, 2-3 and 4, and a
            // filler is added after 4.
            if (container == null || i % 2 == 0) {
                container = LinearLayoutCompat(context)
                container!!.orientation = LinearLayoutCompat.HORIZONTAL
                container!!.layoutParams = verticalLayoutParams
                addView(container)
            }
            val view = createCell(it.text, it.icon)
            view.tag = i
            container!!.addView(view)
            i++
        }
        // Fill the last row with an empty cell when the item count is odd
        if (items.size % 2 != 0) {
            // With both ids 0, createCell returns a bare padded cell with no background, icon,
            // label or click listener.
            val view = createCell(0, 0)
            view.tag = -1
            container!!.addView(view)
        }
    }

    /**
     * text and icon are resource ids, and 0 means none.
     */
    private fun createCell(text: Int, icon: Int): View {
        val cell = LinearLayoutCompat(context)
        cell.orientation = LinearLayoutCompat.VERTICAL
        cell.layoutParams = horizontalLayoutParams
        cell.setPadding(cellPadding, cellPadding, cellPadding, cellPadding)

        // Only a cell with an icon or a text gets the button background, the icon view and the
        // click listener.
        if (icon != 0 || text != 0) {
            cell.setBackgroundResource(R.drawable.button_bg)

            val imageView = AppCompatImageView(context)
            imageView.layoutParams = verticalLayoutParams
            imageView.setImageResource(icon)
            imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            cell.addView(imageView)

            // The label is added only for a positive text id, so an icon-only cell has just the
            // image.
            if (text > 0) {
                val textView = AppCompatTextView(context)
                textView.layoutParams = textParams
                textView.setText(text)
                textView.gravity = Gravity.CENTER
                textView.setTextColor(resources.getColorStateList(R.color.button_text))
                // Long labels are cut to one line and end with an ellipsis.
                textView.setLines(1)
                textView.ellipsize = TextUtils.TruncateAt.END
                cell.addView(textView)
            }

            cell.setOnClickListener(onClickListener)
        }

        return cell
    }

}
