/*
 * Every field is nullable and defaults to null, so code reading a server must handle missing
 * values; DataBean equality compares all five strings.
 */
package app.vpn.masters.domain.model

/**
 * The servers API answer: {"data": [{"country", "countryCode", "state", "premium", "recommend"}]},
 * where premium and recommend are "1" or "0".
 */
class ServerData {
    var data: MutableList<DataBean>? = null

    data class DataBean(
        var country: String? = null,
        var countryCode: String? = null,
        var state: String? = null,
        var premium: String? = null,
        var recommend: String? = null
    )
}
