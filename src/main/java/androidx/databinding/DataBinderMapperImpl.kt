/*
 * Maps a layout id to its binding: activity_pdf and item_bookmarks get bindings that find their
 * views by id, and any other layout gets null.
 */
package androidx.databinding

import android.view.View
import com.belmerel.fazaileaamal2.R
import com.belmerel.fazaileaamal2.databinding.ActivityPdfBinding
import com.belmerel.fazaileaamal2.databinding.ItemBookmarksBinding

/** Stands for the class that the data binding compiler generates. */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.activity_pdf -> ActivityPdfBinding(view)
            R.layout.item_bookmarks -> ItemBookmarksBinding(view)
            else -> null
        }

    /**
     * A binding over several root views is never made here; this call gives null for every layout.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?) = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
