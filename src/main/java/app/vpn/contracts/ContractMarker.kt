/*
 * Marker interface with no members, which types mark themselves with by implementing it.
 */
package app.vpn.contracts

interface ContractMarker
