/*
 * Marker view contract for the privacy policy screen, adding no methods.
 */
package app.vpn.masters.presentation.policy

import app.vpn.masters.core.base.BaseView

interface PrivatePolicyView : BaseView
