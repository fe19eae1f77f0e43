/*
 * The daily report form: a new report (from the menu, or when nothing is pending), a pending
 * report opened with "dailyId" and saved under that id, or a listed report opened with
 * "ForUpdate" and "dailyId" and updated. The date field, Submit and their callbacks are
 * ReportDateClickListener, DatePickerListener, ReportSubmitClickListener, SaveReportCallback and
 * UpdateReportCallback, which read the members below. The choices are filled from the service
 * after the report, if any, has been read, so that they can show its selections.
 */
package com.garmemex.www.mazakservice.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import com.garmemex.www.mazakservice.R
import com.garmemex.www.mazakservice.responseClass.GetUpdateResponse
import com.garmemex.www.mazakservice.services.ApiServices
import com.garmemex.www.mazakservice.uitility.ConstantValue
import com.toptoche.searchablespinnerlibrary.SearchableSpinner

import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The form state lives in public fields because the date and submit listener classes and the tests
 * read and set them directly, so renaming a field or making it private breaks those readers.
 */
class DailyReportActivity : AppCompatActivity() {

    /**
     * Refers to the activity itself and is used only inside callbacks and listeners, which run
     * after onCreate, when the activity can serve as the context for toasts and adapters.
     */
    var mContext: Context = this
    /**
     * Must be set in onCreate before the loads start; every service request in this class goes
     * through it.
     */
    lateinit var authenticate: ApiServices
    lateinit var reportDate: TextView
    /**
     * The report date as the service takes it, year/month/day.
     */
    var saveDate = ""
    lateinit var txt_path: TextView
    lateinit var proBar: ProgressBar
    lateinit var etActHrs: EditText
    lateinit var etTravelHrs: EditText
    lateinit var edt_waitingHrs: EditText
    lateinit var edtLeaves: EditText
    lateinit var edtResidence: EditText
    lateinit var edtOnline: EditText
    lateinit var edtSpindle: EditText
    lateinit var edtDiscussion: EditText
    lateinit var etNotes: EditText
    lateinit var edtInvoceNo: EditText
    lateinit var edtReportNo: EditText
    lateinit var spCustomer: Spinner
    lateinit var spMachine: Spinner
    /**
     * True when opened from the report list with "ForUpdate": Submit then updates the report.
     */
    var updatedById = false
    /**
     * Set from the "dailyId" extra and passed to getUpdateResponse; it stays 0 for a new report.
     */
    var dailyReportId: Int? = 0
    /**
     * The ids of the chosen customer, machine and list entries.
     */
    var custID: Int? = 0
    var serialId: Int? = 0
    var activityId: Int? = 0
    var warrantId: Int? = 0
    var installId: Int? = 0
    var serviceId: Int? = 0
    var amcId: Int? = 0
    var chargeId: Int? = 0
    var visitId: Int? = 0
    /**
     * The check box flags: 1 when ticked, 0 when not.
     */
    var invCheck: Int? = 0
    var addCheck: Int? = 0
    var machCHeck: Int? = 0
    var attendCheck: Int? = 0
    var pm: Int? = 0
    var training: Int? = 0
    var rIInfo: Int? = 0
    var rDService: Int? = 0
    /**
     * Pairs each check box id with the setter of its flag field. showReport matches its list of
     * saved values to this list by index, so a new box needs an entry in both lists at the same
     * position.
     */
    private val flags = listOf<Pair<Int, (Int) -> Unit>>(
            R.id.chkInvoice to { invCheck = it }, R.id.chkAddress to { addCheck = it },
            R.id.chkMachine to { machCHeck = it }, R.id.chkAttend to { attendCheck = it },
            R.id.chkPm to { pm = it }, R.id.chkTraining to { training = it },
            R.id.chkRIInfo to { rIInfo = it }, R.id.chkRDService to { rDService = it })
    /**
     * Request code of the document pick, checked in onActivityResult so that results of other
     * requests are ignored.
     */
    private val PICK_DOCUMENT = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_report)
        supportActionBar?.title = "Daily Report"
        // Must exist before loadReport or loadChoices enqueue their calls at the end of onCreate.
        authenticate = ConstantValue.getRetrofit().create(ApiServices::class.java)

        reportDate = findViewById(R.id.reportDate)
        txt_path = findViewById(R.id.txt_path)
        proBar = findViewById(R.id.proBar)
        etActHrs = findViewById(R.id.etActHrs)
        etTravelHrs = findViewById(R.id.etTravelHrs)
        edt_waitingHrs = findViewById(R.id.edt_waitingHrs)
        edtLeaves = findViewById(R.id.edtLeaves)
        edtResidence = findViewById(R.id.edtResidence)
        edtOnline = findViewById(R.id.edtOnline)
        edtSpindle = findViewById(R.id.edtSpindle)
        edtDiscussion = findViewById(R.id.edtDiscussion)
        etNotes = findViewById(R.id.etNotes)
        edtInvoceNo = findViewById(R.id.edtInvoceNo)
        edtReportNo = findViewById(R.id.edtReportNo)
        spCustomer = findViewById(R.id.spCustomer)
        spMachine = findViewById(R.id.spMachine)

        // Both fields start at today: the text as day/month/year with a two-digit day and month,
        // and saveDate in its own form.
        reportDate.text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        saveDate = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date())
        reportDate.setOnClickListener(ReportDateClickListener(this))
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(ReportSubmitClickListener(this))
        // Opens a picker for any MIME type; the chosen document comes back through
        // onActivityResult under PICK_DOCUMENT.
        findViewById<Button>(R.id.btnFile).setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), PICK_DOCUMENT)
        }
        // Each change writes 1 or 0 into the matching field, so the flags follow the boxes whether
        // the user or showReport ticks them.
        flags.forEach { (id, set) ->
            findViewById<CheckBox>(id).setOnCheckedChangeListener { _, checked -> set(if (checked) 1 else 0) }
        }
        // The views are looked up as SearchableSpinner, so each of these ids must have that type
        // in the layout or the cast fails.
        mapOf(R.id.spCustomer to ENQCustomerSearchListener, R.id.spSerialSearch to SearchCustomerSerialNoSearchListener,
                R.id.spWarranty to WarrantyTypeSearchListener, R.id.spInstallation to InstallationTypeSearchListener,
                R.id.spService to ServiceTypeSearchListener, R.id.spCharge to ChargeTypeSearchListener,
                R.id.spVisit to VisitTypeSearchListener).forEach { (id, listener) ->
            findViewById<SearchableSpinner>(id).setOnSearchTextChangedListener(listener)
        }

        updatedById = intent.getBooleanExtra("ForUpdate", false)
        // Only the presence of the extra decides this, not its value, so any id, even 0, is looked
        // up.
        if (intent.hasExtra("dailyId")) {
            dailyReportId = intent.getIntExtra("dailyId", 0)
            loadReport()
        } else {
            loadChoices()
        }
    }

    private fun loadReport() {
        proBar.visibility = View.VISIBLE
        // The !! throws if the service method returns no call. Retrofit runs these callbacks on
        // the main thread, so they may touch the views.
        authenticate.getUpdateResponse(dailyReportId)!!.enqueue(object : Callback<ArrayList<GetUpdateResponse>> {
            override fun onResponse(call: Call<ArrayList<GetUpdateResponse>>, response: Response<ArrayList<GetUpdateResponse>>) {
                proBar.visibility = View.GONE
                // Only the first row is used; a missing body or an empty list leaves today's date,
                // blank fields and ids of 0.
                response.body()?.firstOrNull()?.let { showReport(it) }
                // Runs after showReport so the choices can select the report's ids; the failure
                // path below still fills them, with nothing preselected.
                loadChoices()
            }

            override fun onFailure(call: Call<ArrayList<GetUpdateResponse>>, t: Throwable) {
                proBar.visibility = View.GONE
                Log.d("RetrofitResponse", "failed " + t.message)
                Toast.makeText(mContext, "Something  went wrong", Toast.LENGTH_SHORT).show()
                loadChoices()
            }
        })
    }

    private fun showReport(report: GetUpdateResponse) {
        reportDate.text = report.reportDate
        // The report carries its date twice: reportDate for display, and reportDate1 in the form
        // saveDate keeps.
        saveDate = report.reportDate1
        activityId = report.activityId
        // WarrantyId is read as a plain Object, which Gson gives as a Double
        warrantId = (report.warrantyId as? Number)?.toInt()
        installId = report.installationTypeId
        serviceId = report.serviceTypeId
        amcId = report.amcTypeId
        chargeId = report.chargeTypeId
        visitId = report.visitTypeId
        // These two ids are used later by loadChoices: once the customer spinner picks its row,
        // the machine list is fetched for custID, and serialId is selected in that list.
        custID = report.custID
        serialId = report.machineDtlId
        etActHrs.setText(report.activityHours)
        etTravelHrs.setText(report.travelHours)
        edt_waitingHrs.setText(report.waitingHours)
        edtLeaves.setText(report.officeLeaveHours)
        edtResidence.setText(report.residanceOfficeHours)
        edtOnline.setText(report.onLineserviceHours)
        edtSpindle.setText(report.spindleroomDisHours)
        edtDiscussion.setText(report.discussionHours)
        etNotes.setText(report.notes)
        edtInvoceNo.setText(report.serviceInvoiceNo)
        edtReportNo.setText(report.serviceReportNo)
        // A missing path clears any earlier text.
        txt_path.text = report.filePath ?: ""
        // In the order of flags; ticking a box sets its flag through the listener
        val checked = listOf(report.invoiceConfirmation, report.addressConfirmation, report.machineConfirmation,
                report.attendedWithOtherEng, report.pm, report.training, report.riInfo, report.rdService)
        // Comparing with == true counts a null value as unticked. Only a box whose state changes
        // fires its listener; a box left unticked keeps its flag at 0, which already matches.
        flags.forEachIndexed { i, flag -> findViewById<CheckBox>(flag.first).isChecked = checked[i] == true }
    }

    /**
     * Starts every list request at once; the responses may arrive in any order, and each spinner
     * is set up on its own when its list arrives.
     */
    private fun loadChoices() {
        // Each current id is passed as the row to select; for a new report the ids are 0, so
        // nothing is selected unless some row has id 0. A spinner without a hint still reports its
        // first row once laid out, which sets the id to that row's.
        fill(R.id.spActivity, authenticate.getActivityList(), { it.ActivityName }, { it.ActivityId }, activityId) { activityId = it.ActivityId }
        fill(R.id.spWarranty, authenticate.getWarrantyTypeList(), { it.warrantyName }, { it.warrantyId }, warrantId) { warrantId = it.warrantyId }
        fill(R.id.spInstallation, authenticate.getInstallationTypeList(), { it.installationType }, { it.installationTypeId }, installId) { installId = it.installationTypeId }
        fill(R.id.spService, authenticate.getServiceTypeList(), { it.serviceType }, { it.serviceTypeId }, serviceId) { serviceId = it.serviceTypeId }
        fill(R.id.spAmc, authenticate.getAMCTypeList(), { it.amcType }, { it.amcTypeId }, amcId) { amcId = it.amcTypeId }
        fill(R.id.spCharge, authenticate.getChargeTypeList(), { it.chargeType }, { it.chargeTypeId }, chargeId) { chargeId = it.chargeTypeId }
        fill(R.id.spVisit, authenticate.getVisitTypeList(), { it.visitType }, { it.visitTypeId }, visitId) { visitId = it.visitTypeId }
        // Each customer pick, including the first row reported on layout, replaces the machine
        // list with that customer's machines and selects serialId in it.
        fill(R.id.spCustomer, authenticate.getCustomerList(), { it.CustName }, { it.CustID }, custID) {
            custID = it.CustID
            fill(R.id.spMachine, authenticate.getSerialNoResponse(custID), { it.MachineSrNo }, { it.Machineid }, serialId) { serialId = it.Machineid }
        }
        // A machine found by its serial number sets both the customer and the machine
        fill(R.id.spSerialSearch, authenticate.getCustomerSerialList(""), { it.machineSrNo + " - " + it.custName },
                { it.machineid }, null, getString(R.string.search_serial)) {
            // serialId is set before the customer is selected because selecting a different
            // customer fires its pick, which refetches the machines and selects serialId as it
            // stands then. If the customer is already selected no pick fires, and the select of
            // spMachine below finds the machine in the list already loaded.
            custID = it.custID
            serialId = it.machineid
            select(spCustomer, custID)
            select(spMachine, serialId)
        }
    }

    /**
     * Fills a choice from a service list and selects the row with the given id. The rows' ids are
     * kept in the spinner's tag for select. Picking a row hands it to pick; a hint, when given,
     * stands first and picks nothing.
     */
    private fun <T> fill(spinnerId: Int, call: Call<ArrayList<T>>?, name: (T) -> String?, id: (T) -> Int?,
                         selected: Int?, hint: String? = null, pick: (T) -> Unit) {
        val spinner = findViewById<Spinner>(spinnerId)
        // A null call leaves the spinner without an adapter or listener.
        call?.enqueue(object : Callback<ArrayList<T>> {
            override fun onResponse(call: Call<ArrayList<T>>, response: Response<ArrayList<T>>) {
                // A response without a body, such as an error status, fills the spinner with the
                // hint alone, or with nothing.
                val rows = response.body() ?: arrayListOf()
                // first counts the rows placed before the service rows: 1 with a hint, 0 without.
                val first = if (hint == null) 0 else 1
                // The tag lines up with the adapter positions: with a hint and rows of ids 5 and 7
                // it is [null, 5, 7], so select(7) picks position 2.
                spinner.tag = List(first) { null } + rows.map(id)
                spinner.adapter = ArrayAdapter(mContext, android.R.layout.simple_spinner_dropdown_item,
                        listOfNotNull(hint) + rows.map { name(it) ?: "" })
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
                        // Rows at or after first map back by the offset: with a hint, position 2
                        // is rows[1]; the hint row picks nothing.
                        if (position >= first) pick(rows[position - first])
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
                // Runs after the listener is set, so the selection change it makes reaches pick
                // and sets the id field.
                select(spinner, selected)
            }

            override fun onFailure(call: Call<ArrayList<T>>, t: Throwable) {
                Log.d("RetrofitResponse", "failed " + t.message)
                // On failure the spinner keeps any earlier adapter or none, and its id field keeps
                // its value.
                Toast.makeText(mContext, "Something  went wrong", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun select(spinner: Spinner, id: Int?) {
        // A spinner not filled yet has no list in its tag and gives -1; with duplicate ids the
        // first position wins.
        val position = (spinner.tag as? List<*>)?.indexOf(id) ?: -1
        // The null check matters because the hint's tag entry is null, so indexOf(null) would land
        // on the hint.
        if (id != null && position >= 0) {
            spinner.setSelection(position)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The path of the returned URI is taken as the file's location.
        val path = data?.data?.path
        // Other requests, a cancelled pick or a result without data change nothing.
        if (requestCode != PICK_DOCUMENT || resultCode != Activity.RESULT_OK || path == null) {
            return
        }
        val upload = ConstantValue().upload
        // The text after the last dot is lowercased and looked up in the allowed list, so
        // "visit.PDF" passes as "pdf"; a path without a dot is compared whole.
        if (upload.contains(path.substringAfterLast('.').lowercase(Locale.ROOT))) {
            txt_path.text = path
        } else {
            // joinToString separates the allowed extensions with ", ", and txt_path keeps any
            // earlier document.
            Toast.makeText(mContext, "Only " + upload.joinToString() + " files can be uploaded", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uploads the document in txt_path to the FTP folder that sign-in set, off the main thread,
     * then opens the report list; a failed upload shows a toast.
     */
    fun sendImage(context: Context) {
        proBar.visibility = View.VISIBLE
        // The path is read from txt_path on the main thread before the worker starts.
        val file = File(txt_path.text.toString())
        // The FTP work runs on a worker thread because Android forbids network calls on the main
        // thread.
        Thread {
            val sent = try {
                val ftp = FTPClient()
                ftp.connect(ConstantValue.Server, ConstantValue.Port)
                // The && chain stops at the first false: a failed login skips the transfer, and a
                // failed folder change leaves the file unopened; either way stored is false.
                val stored = ftp.login(ConstantValue.FtpUserName, ConstantValue.FtpPwd) && run {
                    ftp.enterLocalPassiveMode()
                    // Binary mode keeps the bytes of documents and images unchanged in transfer.
                    ftp.setFileType(FTP.BINARY_FILE_TYPE)
                    ftp.changeWorkingDirectory(ConstantValue.FtpUploadFolderPath) &&
                            FileInputStream(file).use { ftp.storeFile(file.name, it) }
                }
                ftp.disconnect()
                stored
            } catch (e: IOException) {
                Log.d("FtpUpload", "failed " + e.message)
                false
            }
            // Results go back to the main thread so they can touch views and start the next
            // activity.
            runOnUiThread {
                proBar.visibility = View.GONE
                if (sent) {
                    startActivity(Intent(context, ShowDailyReportActivity::class.java))
                } else {
                    Toast.makeText(context, "File upload failed", Toast.LENGTH_SHORT).show()
                }
            }
        }.start()
    }
}
