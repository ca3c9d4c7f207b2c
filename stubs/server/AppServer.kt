// Stand-in for the app's server (the real one can't be had here), for tests and the example start:
// a JDK HTTP server on 127.0.0.1 that answers every endpoint the app posts to (OKApis), computing
// each answer from the request, the seed data /seed.json and the members, patients and orders it
// keeps in memory. Answers are {"code":200,"msg":"ok","data":...} or {"code":400,"msg":why}.
// SMS login is its sign-in service: sendSms issues a random code per phone, which codeFor(phone)
// reads for tests, and login accepts only that code. GET img/... answers a small PNG. While a test
// sets hold, requests wait for it.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.Locale
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

typealias Row = Map<String, String>

class AppServer @JvmOverloads constructor(private val port: Int = 0) {

    private class Seed {
        var areas = JsonArray()
        var departments = listOf<Row>()
        var hospitalTypes = listOf<Row>()
        var hospitals = listOf<Row>()
        var doctors = listOf<Row>()
        var diseases = listOf<Row>()
        var diseaseHot = listOf<String>()
        var articles = listOf<Row>()
        var banners = listOf<Row>()
        var articleBanners = listOf<Row>()
        var searchTags = listOf<String>()
        var members = listOf<Row>()
        var patients = listOf<Row>()
        var orders = listOf<Row>()
    }

    private class Fail(message: String) : Exception(message)

    private val gson = Gson()
    private val seed = gson.fromJson(
        AppServer::class.java.getResourceAsStream("/seed.json")!!.reader(), Seed::class.java
    )
    private val today = LocalDate.now()
    private val random = Random()
    private val codes = ConcurrentHashMap<String, String>()
    private val members = seed.members.toMutableList()
    private val patients = seed.patients.toMutableList()
    private val booked = HashMap<String, Int>()
    private val orders = seed.orders.map { o ->
        val d = doctor(o["doctor"])
        val h = hospital(o["hospital"])
        order(o["orderNo"]!!, o["memberid"]!!, patients.first { it["id"] == o["patientid"] }, d, h,
            today.plusDays(o["day"]!!.toLong()).toString(), o["timeslot"]!!, "").apply {
            put("status", o["status"]!!)
            put("paytype", o["paytype"]!!)
        }
    }.toMutableList()
    private var server: HttpServer? = null

    /** The address to give OKHttpUtils.baseUrl, ending in "/". */
    val url: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(): AppServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        return this
    }

    fun stop() {
        hold?.countDown()
        server?.stop(0)
    }

    /** While set, every request waits for it, so a test can close a screen before its answers come. */
    @Volatile var hold: java.util.concurrent.CountDownLatch? = null

    /** The SMS code last issued to [phone] and not yet used, as the phone's owner would read it. */
    fun codeFor(phone: String): String? = codes[phone]

    private fun handle(exchange: HttpExchange) {
        hold?.await()
        val path = exchange.requestURI.path.trimStart('/')
        if (path.startsWith("img/")) {
            val png = ByteArrayOutputStream().also { ImageIO.write(image(path), "png", it) }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
            return
        }
        val q = form(exchange.requestURI.rawQuery) + form(String(exchange.requestBody.readBytes()))
        val answer = try {
            mapOf("code" to 200, "msg" to "ok", "data" to answer(path, q))
        } catch (e: Fail) {
            mapOf("code" to 400, "msg" to e.message)
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun form(s: String?): Map<String, String> =
        s.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val kv = it.split("=", limit = 2)
            URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }

    // A plain square whose colour follows the path, so each picture differs.
    private fun image(path: String) = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB).apply {
        for (x in 0 until 16) for (y in 0 until 16) setRGB(x, y, path.hashCode() or 0x404040)
    }

    private fun answer(endpoint: String, q: Map<String, String>): Any? {
        val key = q["key"].orEmpty()
        val department = q["department"].orEmpty()
        return when (endpoint) {
            "areaIndex" -> seed.areas
            "adver" -> seed.banners.filter { it["provinceid"] == (q["areaid"] ?: q["provinceid"]) }
                .map { it.pick("img", "type", "tid") }
            "department" -> seed.departments
            "diseaseDepartment" -> seed.departments.map { it.pick("name") }
            "disease", "articleDisease" -> seed.articles.map { it["diseasename"] }.distinct().map { mapOf("name" to it) }
            "homeHospitalType" -> seed.hospitalTypes
            "homeHospital" -> hospitals(q).filter { it["typeid"] == q["typeid"] }.page(q, 10)
                // The card hands "typeid" on as the hospital id.
                .map { it.pick("id", "name", "img") + ("typeid" to it["id"]!!) }
            "doctors" -> doctors(q).filter { department == "综合" || department.isEmpty() || it["department"] == department }
                .page(q, 3).map { doctorRow(it, q) }
            "articles", "articleIndex" -> seed.articles
                .filter { a -> q["tags"].isNullOrEmpty() || a["diseasename"] == q["tags"] || a["title"]!!.contains(q["tags"]!!) }
                .page(q, if (endpoint == "articles") 3 else 15)
            "departmentDoctors" -> doctors(q).filter { department.isEmpty() || it["department"] == department }
                .sortedByDescending { it[q["sort"].orEmpty()]?.toIntOrNull() ?: 0 }
                .page(q, 15).map { doctorRow(it, q) }
            "hospital" -> {
                val list = hospitals(q).filter { department.isEmpty() || department in it["departments"]!!.split(",") }
                    .map { hospitalRow(it, q) }
                when (q["sort"]) {
                    "ordernum" -> list.sortedByDescending { it["ordernum"]!!.toInt() }
                    "positions" -> list.sortedBy { it["positions"]?.toDouble() ?: 0.0 }
                    "insurance" -> list.sortedByDescending { it["insurance"] }
                    else -> list
                }.page(q, 15)
            }
            "hospitalSearch" -> hospitals(q).filter { h -> listOf("name", "address", "tags", "departments").any { h[it]!!.contains(key) } }
                .page(q, 10).map { hospitalRow(it, q) }
            "hospitalContent" -> hospitalRow(hospital(q["id"]), q)
            "hospitalInfo" -> hospitalRow(hospital(q["hospitalid"]), q).pick("name", "address", "tags", "tel")
            "hospitalDepartment" -> hospital(q["id"])["departments"]!!.split(",").filter { it.isNotEmpty() }
                .map { mapOf("name" to it) }
            "hospitalDoctors" -> {
                val h = hospital(q["id"])
                seed.doctors.filter { h["id"] in it.workplaces() && (department.isEmpty() || it["department"] == department) }
                    .page(q, 15).map { doctorRow(it, q, h) }
            }
            "hospitalRelevant" -> {
                val h = hospital(q["id"])
                doctors(q).filter { it["department"] == department && h["id"] !in it.workplaces() }.map { doctorRow(it, q) }
            }
            "doctorsContent" -> doctorRow(doctor(q["id"]), q)
            "doctorSearch" -> doctors(q).filter { d ->
                listOf("user", "department", "adept").any { d[it]!!.contains(key) } ||
                    d.workplaces().any { hospital(it)["name"]!!.contains(key) }
            }
                .page(q, 10).map { doctorRow(it, q) }
            "doctorsHospital" -> doctor(q["id"]).let { d ->
                d.workplaces().map { hid ->
                    mapOf("doctorsid" to d["id"], "hospitalid" to hid, "name" to hospital(hid)["name"],
                        "worknum" to slots(d, hid).count { it["status"] == "1" }.toString())
                }
            }
            "doctorsWork" -> {
                val d = doctor(q["doctorsid"])
                if (q["hospitalid"] !in d.workplaces()) throw Fail("该医生不在此医院出诊")
                slots(d, q["hospitalid"]!!)
            }
            "orderConfirm" -> slot(q["workid"]).let { (d, h, s) ->
                mapOf("address" to h["address"], "date" to s["date"], "department" to d["department"],
                    "doctors" to d["user"], "hospital" to h["name"], "paytype" to h["paytype"],
                    "position" to d["position"], "price" to s["price"], "timeslot" to s["timeslot"])
            }
            "orderCreate" -> {
                val m = member(q)
                val p = patients.find { it["id"] == q["patientid"] && it["memberid"] == m["id"] }
                    ?: throw Fail("请选择就诊人")
                val (d, h, s) = slot(q["workid"])
                if (orders.any { it["workid"] == s["workid"] && it["patientid"] == p["id"] && it["status"] != "-1" })
                    throw Fail("该就诊人已预约此号源")
                booked.merge(s["workid"]!!, 1, Int::plus)
                // The new order is answered without a status: the app's details screen reads a blank one as just made.
                order("${100001 + orders.size}", m["id"]!!, p, d, h, s["date"]!!, s["timeslot"]!!, s["workid"]!!)
                    .also { orders.add(it) } - "status"
            }
            "orderCancel" -> {
                val o = orders.find { it["orderNo"] == q["orderNo"] && it["memberid"] == q["memberid"] }
                    ?: throw Fail("订单不存在")
                if (o["status"] == "-1") throw Fail("订单已取消")
                o["status"] = "-1"
                if (o["workid"]!!.isNotEmpty()) booked.merge(o["workid"]!!, -1, Int::plus)
                "取消成功"
            }
            "memberOrder" -> member(q).let { m ->
                orders.filter { it["memberid"] == m["id"] && (q["status"].isNullOrEmpty() || it["status"] == q["status"]) }
                    .reversed().page(q, 10)
            }
            "memberDoctors" -> member(q).let { m ->
                orders.filter { it["memberid"] == m["id"] }.reversed().distinctBy { it["doctorsuserid"] }.page(q, 10).map {
                    // My doctors reads docsurenum as the booking state: "0" no numbers, "-1" booked up, else free.
                    val row = doctorRow(doctor(it["doctorsuserid"]), q, hospital(it["hospitalid"]))
                    row.pick("adept", "department", "img", "hospitalname", "position") + mapOf("doctors" to it["doctors"]!!,
                        "doctorsuserid" to it["doctorsuserid"]!!, "docsurenum" to if (row["status"] == "-1") "-1" else row["docsurenum"]!!)
                }
            }
            "memberPatient" -> member(q).let { m -> patients.filter { it["memberid"] == m["id"] } }
            // The app shows these images as given, so they are full addresses.
            "articleBanner" -> seed.articleBanners.map { it + ("img" to url + it["img"]) }
            "diseaseHot" -> seed.diseaseHot.map { mapOf("name" to it) }
            "diseaseIndex" -> seed.diseases.filter { it["name"]!!.contains(q["tags"].orEmpty()) }
                .sortedWith(compareBy({ it["group"] }, { it["name"] })).map { it.pick("id", "group", "name", "intro") }
            "diseaseSearch" -> seed.diseases.filter { d -> listOf("name", "intro", "departmentname").any { d[it]!!.contains(key) } }
                .page(q, 10).map { it.pick("id", "name", "intro", "departmentname") }
            "diseaseContent" -> seed.diseases.find { it["id"] == q["id"] } ?: throw Fail("疾病不存在")
            "searchTags" -> seed.searchTags.map { mapOf("name" to it) }
            "sendSms" -> {
                val phone = q["phone"].orEmpty()
                if (!phone.matches(Regex("1\\d{10}"))) throw Fail("请输入正确的手机号")
                codes[phone] = String.format("%06d", random.nextInt(1000000))
                mapOf("phone" to phone)
            }
            "login" -> {
                val phone = q["phone"].orEmpty()
                if (codes[phone] == null || codes[phone] != q["code"]) throw Fail("验证码错误")
                codes.remove(phone)
                val m = members.find { it["phone"] == phone } ?: mapOf("id" to "${members.size + 1}", "phone" to phone).also {
                    members.add(it)
                    // The sex agrees with the id card's 17th digit (odd for men).
                    val idcard = "11010119900101${phone.takeLast(4)}"
                    patients.add(mapOf("id" to "${patients.size + 1}", "memberid" to it["id"]!!, "name" to "就诊人${phone.takeLast(4)}",
                        "sex" to if (idcard[16].digitToInt() % 2 == 1) "男" else "女", "phone" to phone, "idcard" to idcard))
                }
                m
            }
            else -> throw Fail("接口不存在：$endpoint")
        }
    }

    private fun Row.pick(vararg keys: String): Row = keys.filter { containsKey(it) }.associateWith { this[it]!! }

    private fun Row.workplaces() = this["hospitals"]!!.split(",")

    private fun <T> List<T>.page(q: Map<String, String>, size: Int): List<T> {
        val n = ((q["pageSize"] ?: q["limit"])?.toIntOrNull() ?: size).coerceAtLeast(1)
        val page = q["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return drop((page - 1) * n).take(n)
    }

    private fun inProvince(h: Row, q: Map<String, String>) =
        q["provinceid"].isNullOrEmpty() || h["provinceid"] == q["provinceid"]

    private fun hospitals(q: Map<String, String>) = seed.hospitals.filter { inProvince(it, q) }

    private fun doctors(q: Map<String, String>) =
        seed.doctors.filter { d -> d.workplaces().any { inProvince(hospital(it), q) } }

    private fun hospital(id: String?) = seed.hospitals.find { it["id"] == id } ?: throw Fail("医院不存在")

    private fun doctor(id: String?) = seed.doctors.find { it["id"] == id } ?: throw Fail("医生不存在")

    private fun member(q: Map<String, String>) = members.find { it["id"] == q["memberid"] } ?: throw Fail("请先登录")

    private fun hospitalRow(h: Row, q: Map<String, String>): Row {
        val lat = q["lat"]?.toDoubleOrNull()
        val lon = q["long"]?.toDoubleOrNull()
        val row = h + mapOf(
            "typename" to seed.hospitalTypes.first { it["typeid"] == h["typeid"] }["name"]!!,
            "position" to "${h["x"]},${h["y"]}"
        )
        if (lat == null || lon == null) return row
        val rad = Math.PI / 180
        val a = sin((h["y"]!!.toDouble() - lat) * rad / 2).pow(2) +
            cos(lat * rad) * cos(h["y"]!!.toDouble() * rad) * sin((h["x"]!!.toDouble() - lon) * rad / 2).pow(2)
        return row + ("positions" to String.format(Locale.ROOT, "%.2f", 6371 * 2 * asin(sqrt(a))))
    }

    /** A doctor as every doctor list shows them, at [h] or else at their first hospital in the province. */
    private fun doctorRow(d: Row, q: Map<String, String>, h: Row? = null): Row {
        val at = h ?: d.workplaces().map { hospital(it) }.let { hs -> hs.firstOrNull { inProvince(it, q) } ?: hs.first() }
        val free = d.workplaces().sumOf { hid -> slots(d, hid).count { it["status"] == "1" } }
        val issued = d.workplaces().sumOf { hid -> slots(d, hid).count { it["status"] != "0" } }
        return d.pick("id", "user", "img", "position", "department", "adept", "content", "tags", "ordernum", "evaluatehnum", "hpnum") +
            mapOf(
                "userimg" to d["img"]!!, "user_department" to d["department"]!!, "hospital" to at["name"]!!,
                "hospitalname" to at["name"]!!, "hospitalid" to at["id"]!!, "docsurenum" to "$free",
                "status" to if (free > 0) "1" else if (issued > 0) "-1" else "0"
            )
    }

    /** The doctor's schedule at a hospital: a morning and an afternoon slot on each of the doctor's days. */
    private fun slots(d: Row, hid: String): List<Row> =
        d["days"]!!.split(",").filter { it.isNotEmpty() }.flatMap { day ->
            listOf("上午", "下午").mapIndexed { i, timeslot ->
                val workid = "${d["id"]}-$hid-$day-$i"
                val date = today.plusDays(day.toLong())
                mapOf(
                    "workid" to workid, "date" to date.toString(), "timeslot" to timeslot, "price" to d["price"]!!,
                    "week" to "周" + "一二三四五六日"[date.dayOfWeek.value - 1],
                    // "0" no numbers issued (无号), "1" free, "-1" booked up (约满).
                    "status" to if (d["cap"] == "0") "0" else if (booked.getOrDefault(workid, 0) < d["cap"]!!.toInt()) "1" else "-1"
                )
            }
        }

    /** The doctor, hospital and slot a work id names; a full or unknown slot is an error. */
    private fun slot(workid: String?): Triple<Row, Row, Row> {
        val parts = workid.orEmpty().split("-")
        if (parts.size != 4) throw Fail("号源不存在")
        val d = doctor(parts[0])
        val s = (if (parts[1] in d.workplaces()) slots(d, parts[1]) else emptyList()).find { it["workid"] == workid }
            ?: throw Fail("号源不存在")
        if (s["status"] != "1") throw Fail("该号源已约满")
        return Triple(d, hospital(parts[1]), s)
    }

    private fun order(no: String, memberid: String, p: Row, d: Row, h: Row, date: String, timeslot: String, workid: String) =
        mutableMapOf(
            "orderNo" to no, "memberid" to memberid, "patientid" to p["id"]!!, "patientuser" to p["name"]!!,
            "doctorsuserid" to d["id"]!!, "doctors" to d["user"]!!, "department" to d["department"]!!,
            "hospitalid" to h["id"]!!, "hospitalname" to h["name"]!!, "hospitaladdress" to h["address"]!!,
            "position" to d["position"]!!, "userimg" to d["img"]!!, "date" to date, "timeslot" to timeslot,
            "price" to d["price"]!!, "status" to "0", "paytype" to h["paytype"]!!, "workid" to workid
        )

    companion object {
        /** Runs the server by itself, on the port given (8080 if none), until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            println(AppServer(args.firstOrNull()?.toInt() ?: 8080).start().url)
        }
    }
}
