/*
 * A card view that fills an institute-details layout from the local session as soon as it is
 * constructed, so the session must already hold the data before the view is inflated. A parent
 * login reads the kid's institute details, and any other login looks up details by the current
 * position id and also stores that entry's role id back into the session. Both branches fill the
 * same name, about-text, subtitle and image fields and wire the phone, email and web rows to
 * launch intents. A collapsible contact section starts hidden, and any exception during setup
 * hides the whole card.
 */
package khee.app.vidya.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView

import khee.app.vidya.R
import khee.app.vidya.session.LocalSession
import khee.app.vidya.uiutils.ImageLoader
import khee.app.vidya.utils.CustomIntent

import kotlinx.android.synthetic.main.view_institute_card.view.*

class InstituteDetailsCard : CardView {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    // All three constructors run this, so the card reads the session only once, at creation, and
    // never refreshes afterwards.
    internal fun init(context: Context) {
        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.view_institute_card, this)
            llContactUs.visibility = View.GONE

            showHideText.setOnClickListener {
                llContactUs.visibility = if (llContactUs.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // The label is chosen after the visibility flip, so it reflects the new state:
                // opening the section shows "Hide Details", closing it shows "More Details".
                showHideText.text = if (llContactUs.visibility == View.VISIBLE) "Hide Details" else "More Details"
            }

            // Login type 3 shows the kids institute details
            if (LocalSession.getLoginType() == LocalSession.USER_PARENT) {
                val details = LocalSession.getKidsInstituteDetails()
                tvInstituteName.text = details?.fullName
                // This branch takes the flag from the session's institute, not from the kid
                // details, and a missing flag counts as 1. For example, null gives 1, which shows
                // the row and the address, while 0 hides the established-on row and leaves the
                // about text without an address.
                var showAddress = LocalSession.getInstitute()?.showAddress ?: 1
                var canShow = showAddress == 1
                tvAboutInstitute.text = details?.aboutInstitute
                clvEstablishedOn.visibility = if (canShow) View.VISIBLE else View.GONE
                if(canShow) {
                    // Missing parts become empty strings, so a null address still adds the
                    // "Address:" heading after a blank line.
                    tvAboutInstitute.text = (details?.aboutInstitute ?: "") +" \n\nAddress:\n"+ (details?.instituteAddress ?: "")
                }
                clvEstablishedOn.visibility = if (canShow) View.VISIBLE else View.GONE
                // If details is null or a field is not a String, this line throws, and the catch
                // below hides the whole card.
                clvEstablishedOn.setSubtitle(details!!.establishmentDate as String)
                clvUniversity.setSubtitle(details.unversityFullName as String)
                clvPhone.setSubtitle(details.phoneNumber as String)
                clvEmail.setSubtitle(details.email as String)
                clvWeb.setSubtitle(details.website as String)
                ImageLoader.loadImage(details.bannerUrl as String, imgBanner)
                ImageLoader.loadImage(details.logoUrl as String, imgLogo)

                // The listeners capture this details object, so a click uses the values loaded at
                // creation even if the session changes later.
                clvPhone.setOnClickListener {
                    CustomIntent.callIntent(context, details.phoneNumber)
                }
                clvEmail.setOnClickListener {
                    CustomIntent.emailIntent(
                        context,
                        details.email,
                        "Need more info",
                        "Hi ${details.shortName} Support Team, \n I would like know more details about this institute.\n Can you please reply to the same mail?\n\n Thanks,\n ${LocalSession.getUserName()}"
                    )
                }
                clvWeb.setOnClickListener {
                    CustomIntent.browserIntent(context, details.website)
                }

            } else {
                // If no details exist for the position, nothing is filled and the layout keeps its
                // default contents.
                val details = LocalSession.getInstituteDetails(LocalSession.getPositionId())

                if (details != null) {
                    val roleId = details.roleId
                    // The role id is saved before any view is filled; a null role id makes the
                    // cast throw, which hides the card.
                    LocalSession.saveRoleId(roleId as Int)
                    tvInstituteName.text = details.fullName
                    // Unlike the parent branch, this flag is read from the details entry itself.
                    var showAddress = details.showAddress ?: 1
                    var canShow = showAddress == 1

                    tvAboutInstitute.text = details.aboutInstitute
                    clvEstablishedOn.visibility = if (canShow) View.VISIBLE else View.GONE
                    if(canShow) {
                        tvAboutInstitute.text = (details.aboutInstitute ?: "") +" \n\nAddress:\n"+ (details.instituteAddress ?: "")
                    }
                    clvEstablishedOn.visibility = if (canShow) View.VISIBLE else View.GONE
                    clvEstablishedOn.setSubtitle(details.establishmentDate)
                    clvUniversity.setSubtitle(details.unversityFullName)
                    clvPhone.setSubtitle(details.phone)
                    clvEmail.setSubtitle(details.email)
                    clvWeb.setSubtitle(details.website)
                    ImageLoader.loadImage(details.bannerUrl, imgBanner)
                    ImageLoader.loadImage(details.logoUrl, imgLogo)

                    clvPhone.setOnClickListener {
                        CustomIntent.callIntent(context, details.phone)
                    }
                    clvEmail.setOnClickListener {
                        CustomIntent.emailIntent(
                            context,
                            details.email,
                            "Need more info",
                            "Hi ${details.shortName} Support Team, \n I would like know more details about this institute.\n Can you please reply to the same mail?\n\n Thanks,\n ${LocalSession.getUserName()}"
                        )
                    }
                    clvWeb.setOnClickListener {
                        CustomIntent.browserIntent(context, details.website)
                    }
                }

            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Hiding happens after any fields that were already set, so a failure mid-way leaves a
            // partly filled card that is simply not shown.
            visibility = View.GONE
        }

    }
}
