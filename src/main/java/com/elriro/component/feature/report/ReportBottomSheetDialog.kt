/*
 * Lists the report reasons from the Serializable arguments and sends a video report for the one
 * tapped. Each reason becomes a TextView row. A tap calls sendReport, which builds the request
 * from the client id, the file name, the report type id and the reason's id. It then shows a toast
 * with the outcome and closes the sheet.
 */
package com.elriro.component.feature.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.elriro.R
import com.elriro.common.legacy.data.schemas.UserReportItem
import com.elriro.common.legacy.util.ClientSettingsManager
import com.elriro.component.feature.report.args.ReportBottomSheetDialogArgs
import com.elriro.component.feature.report.data.ReportService
import com.elriro.component.feature.report.data.VideoReportRequest
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** The reasons of a report; tapping one sends the report and closes the sheet. */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ReportBottomSheetDialog : Hilt_ReportBottomSheetDialog() {

    @Inject
    lateinit var reportService: ReportService

    @Inject
    lateinit var settingsManager: ClientSettingsManager

    /**
     * Read again on each access. It is null when the key is missing or holds another type; then no
     * rows are shown and taps send nothing.
     */
    private val args: ReportBottomSheetDialogArgs?
        get() = arguments?.getSerializable("bundle_data_tag") as? ReportBottomSheetDialogArgs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_report, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.llReports)
        args?.reportList?.forEach { report ->
            val item = layoutInflater.inflate(R.layout.item_report, list, false) as TextView
            item.text = report.name
            item.setOnClickListener { sendReport(report) }
            list.addView(item)
        }
    }

    private fun sendReport(report: UserReportItem) {
        // Without arguments or a file name, the tap does nothing and the sheet stays open.
        val args = args ?: return
        val fileName = args.filename ?: return
        // Tied to the view's lifecycle, so leaving the sheet while the request is running cancels
        // it.
        viewLifecycleOwner.lifecycleScope.launch {
            val sent = try {
                reportService.sendVideoReport(
                    VideoReportRequest(settingsManager.getClientId(), fileName, args.reportTypeItem.id, report.id)
                )
                true
            } catch (e: CancellationException) {
                throw e // the sheet went while sending: nothing left to tell or dismiss
            } catch (e: Exception) {
                false
            }
            Toast.makeText(
                requireContext(),
                if (sent) R.string.report_sent else R.string.error,
                Toast.LENGTH_SHORT
            ).show()
            dismiss()
        }
    }
}
