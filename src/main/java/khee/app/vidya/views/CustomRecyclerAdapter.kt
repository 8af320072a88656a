package khee.app.vidya.views

import androidx.recyclerview.widget.RecyclerView

/**
 * Base type of the adapters a CustomRecyclerView accepts; subclasses supply the rows.
 */
abstract class CustomRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
