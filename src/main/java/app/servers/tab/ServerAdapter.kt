/*
 * RecyclerView adapter that lists servers between one padding row at the top and one at the
 * bottom. View type 0 is a padding row and type 1 is a server row, and a server row at adapter
 * position p shows servers[p - 1]. Clicks report the server at the holder's adapterPosition minus
 * one to onServerClick. The row equal to selectedServer is drawn as selected, and premium servers
 * get end action 1.
 */
package app.servers.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.inflate
import app.vpn.masters.common.widget.SelectionItemView
import app.vpn.masters.domain.model.ServerData
import vpn.master.app.R

class ServerAdapter(
    private val servers: MutableList<ServerData.DataBean>?,
    private val selectedServer: ServerData.DataBean?,
    private val onServerClick: ((server: ServerData.DataBean?) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // One padding row before and after the servers
    override fun getItemCount(): Int {
        // Example: 3 servers give 5 items, with positions 0 and 4 as padding and positions 1 to 3
        // as servers 0 to 2. An empty list gives 0 items, so no padding rows appear either.
        return if (this.servers?.size!! > 0) this.servers.size + 2  else 0;
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 || position == itemCount - 1) 0 else 1;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServerViewHolder) {

            servers?.get(position - 1)?.let {server ->
                holder.bindServer(server);
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            ServerViewHolder(parent.inflate(R.layout.item_vpn_server));
        } else PaddingViewHolder(parent.inflate(R.layout.item_padding));
    }

    inner class ServerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            itemView.setOnClickListener { view -> onItemClick(view); }
        }

        private fun onItemClick(view: View) {
            // The minus one undoes the leading padding row, matching the offset used in
            // onBindViewHolder.
            onServerClick?.invoke(servers?.get(adapterPosition - 1));
        }

        fun bindServer(server: ServerData.DataBean) {
            // Binding is skipped when the inflated row is not a SelectionItemView.
            val countryView = itemView as? SelectionItemView ?: return;
            countryView.setCountry(server.country!!, server.countryCode!!);
            countryView.setTitle(server.country)
            countryView.setDescription(server.state);
            countryView.setEndAction(
                if(server.premium.equals("1")) 1
                else 0);
            // Uses ==, so DataBean's equals decides which row is marked selected.
            countryView.setSelected(selectedServer == server);
        }
    }

    inner class PaddingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

}
