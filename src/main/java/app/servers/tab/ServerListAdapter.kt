/*
 * Adapter with the same layout and binding as ServerAdapter: a padding row before and after the
 * servers, type 0 for padding and type 1 for servers. Position p maps to servers[p - 1] both when
 * binding and when a click is reported to onServerClick. Rows are marked selected by comparing
 * with selectedServer, and premium servers get end action 1.
 */
package app.servers.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.inflate
import app.vpn.masters.common.widget.SelectionItemView
import app.vpn.masters.domain.model.ServerData
import vpn.master.app.R

class ServerListAdapter(
    private val servers: MutableList<ServerData.DataBean>?,
    private val selectedServer: ServerData.DataBean?,
    private val onServerClick: ((server: ServerData.DataBean?) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // One padding row before and after the servers
    override fun getItemCount(): Int {
        // Example: 2 servers give 4 items, where positions 1 and 2 show servers 0 and 1. No
        // servers give 0 items and no padding.
        return if (this.servers?.size!! > 0) this.servers.size + 2  else 0;
    }

    override fun getItemViewType(position: Int): Int {
        // The first and last positions are padding, which only holds while itemCount includes the
        // two extra rows.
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
            // Subtracts the leading padding row so the click reports the same server that was
            // bound at this position.
            onServerClick?.invoke(servers?.get(adapterPosition - 1));
        }

        fun bindServer(server: ServerData.DataBean) {
            // Rows that are not a SelectionItemView are left unbound.
            val countryView = itemView as? SelectionItemView ?: return;
            countryView.setCountry(server.country!!, server.countryCode!!);
            countryView.setTitle(server.country)
            countryView.setDescription(server.state);
            // Premium "1" gives end action 1; any other value, null included, gives 0.
            countryView.setEndAction(
                if(server.premium.equals("1")) 1
                else 0);
            // The selected mark depends on DataBean's equals, through ==.
            countryView.setSelected(selectedServer == server);
        }
    }

    inner class PaddingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

}
