/*
 * Stand-in for the report web service that the app calls (the form-encoded POST endpoints of
 * services/ApiServices.kt, JSON replies), which can't be had here. Not the real service: it keeps
 * everything in memory, seeded from stubs/webservice/seed.json, and answers in the shapes of
 * responseClass/. Beside it runs an FTP server (Apache FtpServer) that takes the daily report's
 * document uploads, with the account and folder that seed.json gives each user.
 *
 * Start: mvn -q test-compile exec:java   (HTTP on localhost:8080, FTP on localhost:2121; -Dport=
 * and -DftpPort= change them), then run the app with -Dmazak.service.url=<the URL it prints>.
 */
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer

import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.ftplet.Authority
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission

import java.io.File
import java.io.FileReader
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ReportService(httpPort: Int = 0, ftpPort: Int = 0, val ftpRoot: File = Files.createTempDirectory("ftp").toFile()) {

    private val gson = Gson()
    private val seed = FileReader("stubs/webservice/seed.json").use { JsonParser().parse(it).asJsonObject }
    private val users = seed.getAsJsonArray("users").map { it.asJsonObject }

    /** Daily reports by DailyReportId, each the form fields that SetDailyReport or UpdateDailyReport took. */
    val reports = sortedMapOf<Int, Map<String, String>>()

    /** Expenses by DailyReportId, each the form fields that SetExpenseDetails took. */
    val expenses = sortedMapOf<Int, Map<String, String>>()
    private var nextId = 1

    private val http = HttpServer.create(InetSocketAddress("localhost", httpPort), 0)
    private val ftpFactory = FtpServerFactory()
    private val ftp: FtpServer
    val url get() = "http://localhost:${http.address.port}/Service.asmx/"
    val ftpPort get() = ftpFactory.listeners["default"]!!.port

    init {
        seed.getAsJsonArray("reports").forEach { save(0, fields(it)) }
        seed.getAsJsonArray("expenses").map { fields(it) }.forEach { expenses[it.reportId] = it }
        val userManager = PropertiesUserManagerFactory().createUserManager()
        users.forEach { user ->
            File(ftpRoot, user["FtpUploadFolderPath"].asString).mkdirs()
            userManager.save(BaseUser().apply {
                name = user["FtpUserName"].asString
                password = user["FtpPwd"].asString
                homeDirectory = ftpRoot.path
                authorities = listOf<Authority>(WritePermission())
            })
        }
        ftpFactory.userManager = userManager
        ftpFactory.addListener("default", ListenerFactory().apply { port = ftpPort; serverAddress = "localhost" }.createListener())
        ftp = ftpFactory.createServer()
        ftp.start()

        http.createContext("/Service.asmx/") { exchange ->
            val params = String(exchange.requestBody.readBytes()).split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val (status, reply) = try {
                200 to synchronized(this) { answer(exchange.requestURI.path.substringAfterLast('/'), params) }
            } catch (e: NoSuchElementException) {
                404 to e.message
            }
            val body = gson.toJson(reply).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        http.start()
    }

    fun stop() {
        http.stop(0)
        ftp.stop()
    }

    private fun answer(endpoint: String, p: Map<String, String>): Any? = when (endpoint) {
        "GetUserLogin" -> users.firstOrNull { it["UserName"].asString == p["UserName"] && it["Password"].asString == p["Password"] }
                ?.let { user ->
                    val row = user.deepCopy()
                    row.addProperty("Server", "localhost")
                    row.addProperty("Port", ftpPort.toString())
                    mapOf("Table1" to listOf(row))
                } ?: mapOf<String, Any>()
        "GetActivitysList", "GetWarrantyTypeList", "GetInstallationTypeList", "GetServiceTypeList", "GetAMCTypeList",
        "GetChargeTypeList", "GetVisitTypeList", "GetModelOfTravel", "GetCustomerList" -> seed[endpoint]
        "GetMachineSrNo" -> machines().filter { it["CustID"] == p["CustId"] }
                .map { mapOf("Machineid" to it["Machineid"]!!.toInt(), "MachineSrNo" to it["MachineSrNo"]) }
        "GetSearchMachineSrNoName" -> machines().map { it + ("CustName" to name("GetCustomerList", "CustID", it["CustID"], "CustName")) }
                .filter { m -> listOf(m["MachineSrNo"], m["CustName"]).any { it.orEmpty().contains(p["CustsearchMSrNo"].orEmpty(), true) } }
                .map { mapOf("CustID" to it["CustID"]!!.toInt(), "CustName" to it["CustName"], "machineSrNO" to it["MachineSrNo"], "Machineid" to it["Machineid"]!!.toInt()) }
        "SetDailyReport" -> save(p.reportId, p)
        "UpdateDailyReport" -> if (reports.containsKey(p.reportId)) save(p.reportId, p) else 0
        "GetDailyReportDetailsById" -> listOfNotNull(reports[p.reportId]?.let { details(it) })
        "GetDailyReportByDate" -> engineerReports(p).map { r ->
            mapOf("DailyReportId" to r.reportId, "ReportDate" to shown(r), "ReportDate1" to sent(r),
                    "EngineerId" to r["EngineerId"]!!.toInt(), "EngineerName" to engineer(r), "ActivityId" to r["ActivityId"]?.toIntOrNull(),
                    "ActivityName" to name("GetActivitysList", "ActivityId", r["ActivityId"], "ActivityName"),
                    "ActivityHours" to r["ActivityHours"], "TravelHours" to r["TravelHours"], "Notes" to r["Notes"],
                    "Tooltip_note" to r["Notes"], "CustName" to customer(r))
        }
        "DeleteDailyReportById" -> {
            expenses.remove(p.reportId)
            if (reports.remove(p.reportId) != null) 1 else 0
        }
        "GetPendingReportNo" -> pending(p, "ReportNo")
        "GetPendingInvoiceNo" -> pending(p, "InvoiceNo")
        "SetExpenseDetails" -> if (reports.containsKey(p.reportId)) {
            expenses[p.reportId] = p
            1
        } else 0
        "GetExpenseReportDetailsById" -> listOfNotNull(expenses[p.reportId]?.let { e ->
            mapOf("CustName" to customer(reports[e.reportId]!!), "DailyReportId" to e["DailyReportId"],
                    "ModeOfTravelId" to e["ModeOfTravelid"]?.toIntOrNull(), "TotalKm" to amount(e, "TotalKm"),
                    "RsPerKm" to amount(e, "RsperKm"), "AirTicket" to amount(e, "AirTicket"), "TollParking" to amount(e, "Tolparking"),
                    "Entertainment" to amount(e, "Entertainment"), "HotelOwnArrangement" to amount(e, "HotelOwnArrangement"),
                    "DA" to amount(e, "DA"), "Others" to amount(e, "others"), "TravelAmt" to format(travel(e)), "Route" to e["Route"])
        })
        "GetExpenseReportDetailsByDate" -> engineerReports(p).mapNotNull { r -> expenses[r.reportId]?.let { e ->
            val total = travel(e) + listOf("AirTicket", "Tolparking", "DA", "HotelOwnArrangement", "Entertainment", "others").sumOf { number(e[it]) }
            mapOf("DailyReportId" to r.reportId, "ReportDate" to shown(r), "CustName" to customer(r),
                    "Route" to e["Route"], "ModeOfTravel" to name("GetModelOfTravel", "ModeOfTravelId", e["ModeOfTravelid"], "ModeOfTravel"),
                    "TotalKm" to amount(e, "TotalKm"), "RsPerKm" to amount(e, "RsperKm"), "TravelAmount" to format(travel(e)),
                    "AirTicket" to amount(e, "AirTicket"), "TollParking" to amount(e, "Tolparking"), "DA" to amount(e, "DA"),
                    "HotelOwnArrangement" to amount(e, "HotelOwnArrangement"), "Entertainment" to amount(e, "Entertainment"),
                    "Others" to amount(e, "others"), "TotalExp" to format(total))
        } }
        "DeleteExpenseReportByID" -> if (expenses.remove(p.reportId) != null) 1 else 0
        else -> throw NoSuchElementException("no endpoint $endpoint")
    }

    /** Stores a report: a new one under the next id when id is 0, else the report with that id, if there is one. */
    private fun save(id: Int, fields: Map<String, String>): Int {
        if (id != 0 && !reports.containsKey(id)) return 0
        val reportId = if (id == 0) nextId++ else id
        reports[reportId] = fields + ("DailyReportId" to reportId.toString())
        return 1
    }

    private fun details(r: Map<String, String>): Map<String, Any?> {
        val ids = mapOf("ActivityId" to "ActivityId", "CustID" to "CustId", "MachineDtlId" to "MachineId", "WarrantyId" to "WarrantyId",
                "InstallationTypeId" to "InstallationId", "ServiceTypeId" to "ServiceTypeId", "AMCTypeId" to "AmcTypeId",
                "ChargeTypeId" to "ChargeTypeId", "VisitTypeId" to "VisitTypeId", "DailyReportId" to "DailyReportId", "EngineerId" to "EngineerId")
        val texts = mapOf("ActivityHours" to "ActivityHours", "TravelHours" to "TravelHours", "WaitingHours" to "Waiting",
                "OfficeLeaveHours" to "LeaveOfc", "ResidanceOfficeHours" to "ResidanceOfc", "OnLineserviceHours" to "OnLineService",
                "SpindleroomDisHours" to "Spindleroom", "DiscussionHours" to "Discussion", "Notes" to "Notes",
                "ServiceReportNo" to "ReportNo", "ServiceInvoiceNo" to "InvoiceNo", "FilePath" to "FUDocument")
        val flags = mapOf("InvoiceConfirmation" to "InvoiceConfirm", "AddressConfirmation" to "AddressConfirm",
                "MachineConfirmation" to "machineConfirm", "AttendedWithOtherEng" to "AttendedWithOtherEng", "PM" to "Pm",
                "Training" to "Training", "RIInfo" to "RIInfo", "RDService" to "RDService")
        return ids.mapValues { r[it.value]?.toIntOrNull() } + texts.mapValues { r[it.value] } + flags.mapValues { r[it.value] == "1" } +
                mapOf("ReportDate" to shown(r), "ReportDate1" to sent(r), "EngineerName" to engineer(r),
                        "ActivityName" to name("GetActivitysList", "ActivityId", r["ActivityId"], "ActivityName"),
                        "WarrantyName" to name("GetWarrantyTypeList", "WarrantyId", r["WarrantyId"], "WarrantyName"),
                        "InstallationType" to name("GetInstallationTypeList", "InstallationTypeId", r["InstallationId"], "InstallationType"),
                        "ServiceType" to name("GetServiceTypeList", "ServiceTypeId", r["ServiceTypeId"], "ServiceType"),
                        "AMCType" to name("GetAMCTypeList", "AMCTypeId", r["AmcTypeId"], "AMCType"),
                        "ChargeType" to name("GetChargeTypeList", "ChargeTypeId", r["ChargeTypeId"], "ChargeType"),
                        "VisitType" to name("GetVisitTypeList", "VisitTypeId", r["VisitTypeId"], "VisitType"))
    }

    /** The engineer's (UserId's) reports, within FromDate to ToDate when those are given. */
    private fun engineerReports(p: Map<String, String>) = reports.values.filter { r ->
        r["EngineerId"] == p["UserId"] && (p["FromDate"] == null || date(r["ReportDate"]!!) in date(p["FromDate"]!!)..date(p["ToDate"]!!))
    }

    /** The engineer's reports still lacking the number under field (blank is sent as 0), or null when there are none. */
    private fun pending(p: Map<String, String>, field: String) = engineerReports(p).filter { it[field].isNullOrBlank() || it[field] == "0" }
            .mapIndexed { i, r ->
                mapOf("DailyReportId" to r.reportId, "ReportDate" to shown(r), "Notes" to r["Notes"],
                        "ServiceReportNo" to r["ReportNo"], "ChargeTypeId" to r["ChargeTypeId"]?.toIntOrNull(),
                        "VisitTypeId" to r["VisitTypeId"]?.toIntOrNull(), "WarrantyId" to r["WarrantyId"]?.toIntOrNull(),
                        "rownum" to (i + 1).toString())
            }.ifEmpty { null }

    /** The DailyReportId that a request, report or expense carries. */
    private val Map<String, String>.reportId get() = this["DailyReportId"]!!.toInt()

    private fun fields(row: JsonElement) = row.asJsonObject.entrySet().associate { it.key to it.value.asString }

    private fun machines() = seed.getAsJsonArray("machines").map { fields(it) }

    private fun name(list: String, idKey: String, id: String?, nameKey: String) =
            (seed[list] as JsonArray).map { it.asJsonObject }.firstOrNull { it[idKey].asString == id }?.get(nameKey)?.asString

    private fun customer(r: Map<String, String>) = name("GetCustomerList", "CustID", r["CustId"], "CustName")

    private fun engineer(r: Map<String, String>) = users.firstOrNull { it["userid"].asString == r["EngineerId"] }?.get("UserName")?.asString

    private fun date(text: String) = LocalDate.parse(text, DateTimeFormatter.ofPattern("yyyy/M/d"))

    private fun shown(r: Map<String, String>) = date(r["ReportDate"]!!).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    private fun sent(r: Map<String, String>) = date(r["ReportDate"]!!).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))

    private fun number(text: String?) = text?.toDoubleOrNull() ?: 0.0

    private fun format(value: Double) = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString()

    private fun amount(e: Map<String, String>, field: String) = format(number(e[field]))

    private fun travel(e: Map<String, String>) = number(e["TotalKm"]) * number(e["RsperKm"])
}

fun main() {
    val service = ReportService(Integer.getInteger("port", 8080), Integer.getInteger("ftpPort", 2121), File("target/ftp"))
    println("Report service stand-in at ${service.url} (FTP on localhost:${service.ftpPort}, files under target/ftp)")
    println("Point the app at it with -Dmazak.service.url=${service.url}")
}
