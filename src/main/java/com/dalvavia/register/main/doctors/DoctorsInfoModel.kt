/*
 * Holds the state of one doctor screen in a process-wide object and builds its hospital lists from
 * network answers. init must run before any view is built, since it stores the activity used for
 * inflating and the doctor id sent with the hospital request; release resets everything.
 * getDoctorsHospital loads the doctor's hospitals once and queues callers until they arrive, and
 * setMainPageView and setDoctorsWorkView fill containers from that list. selected expands one row
 * of the work view, filling it from getHospitalInfo and doctorsWork, and a tap on a bookable slot
 * stores the choice in DoctorDetails and opens CheckMsgActivity. Details and adept text pass
 * through one-slot setter and getter pairs.
 */
package com.dalvavia.register.main.doctors

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.dalvavia.register.R
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import www.linwg.org.lib.LCardView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

object DoctorsInfoModel {

    /**
     * Used to inflate rows and to start the booking screen; the row builders use activity!!, so
     * they need init to have run and release not yet.
     */
    internal var activity: DoctorInfoActivity? = null
    /**
     * Null both before the first answer and after a failed request; once set, getDoctorsHospital
     * answers from it without another request. Rows in docWorksViews share its indexes.
     */
    internal var doctHospital: ArrayList<DoctHospital>? = null
    /** Callers waiting for the hospital request that is on its way; null when none is. */
    private var hospitalWaiters: ArrayList<() -> Unit>? = null
    /**
     * Hospital info by hospital id, which may hold null answers; containsKey is checked so a
     * stored null still counts as cached. While this map is null, nothing is stored and each
     * lookup goes to the network.
     */
    internal var hospitalInfos:HashMap<String, HospitalInfo?>? = null
    /**
     * Holds only one waiter: a second getDocDetails before the text arrives replaces the first. It
     * is not cleared after running, so every later setDocDetails calls it again.
     */
    private var docDetailsCallback:((String)->Unit)? = null
    /**
     * Same single-slot rule as docDetailsCallback, for the adept text.
     */
    private var adeptCallback:((String)->Unit)? = null
    private var docDetails:String? = null
    private var adept:String? = null
    /**
     * Position in docWorksViews of the row currently expanded; it starts at 0, so the first row
     * counts as open from the start.
     */
    internal var lastIndex = 0
    /**
     * Work rows in the order setDoctorsWorkView added them, looked up by the same index as
     * doctHospital.
     */
    internal var docWorksViews:ArrayList<LinearLayout>? = null
    private var docId:String = ""

    /**
     * Starts with an empty row list; lastIndex is not reset here, only in release.
     */
    fun init(activity: DoctorInfoActivity, docId:String){
        this.activity = activity
        docWorksViews = ArrayList()
        this.docId = docId
    }

    fun release(){
        docId = ""
        activity = null
        docDetails = null
        adept = null
        adeptCallback = null
        docDetailsCallback = null

        hospitalInfos?.clear()
        hospitalInfos = null

        doctHospital?.clear()
        doctHospital = null
        // Dropping the waiter list makes a request still on its way be ignored on arrival, because
        // finish then sees a different list, and the callers queued on it never run.
        hospitalWaiters = null

        docWorksViews?.clear()
        docWorksViews = null
        lastIndex = 0

    }

    /**
     * Stores the text and hands it to the waiting callback, if any; the stored text then answers
     * every later getDocDetails call at once.
     */
    fun setDocDetails(docDetails:String){
        this.docDetails = docDetails
        docDetailsCallback?.invoke(docDetails)
    }

    fun getDocDetails(callback:(String)->Unit){
        val docDetails = this.docDetails
        if(docDetails != null)
            callback(docDetails)
        else
            docDetailsCallback = callback
    }


    fun setAdept(adept:String){
        this.adept = adept
        adeptCallback?.invoke(adept)
    }

    fun getAdept(callback:(String)->Unit){
        // Parks the callback for setAdept when the text is not known yet, otherwise answers at
        // once.
        if(this.adept == null)
            adeptCallback = callback
        else
            callback(this.adept!!)
    }

    /**
     * Runs only once the hospital list is settled; after a failed load the list is null, so the
     * container is emptied and left without rows.
     */
    fun setMainPageView(parent: ViewGroup){
        getDoctorsHospital {
            parent.removeAllViews()


            doctHospital?.forEachIndexed { index, hospital ->
                val view = LayoutInflater.from(activity!!).inflate(R.layout.item_layout_main_page,parent,false)
                parent.addView(view)
                val title = view.findViewById<TextView>(R.id.title)
                val no = view.findViewById<TextView>(R.id.no_tv)
                val cardView = view.findViewById<LCardView>(R.id.no_bg)
                // Even positions get the first colour and odd ones the second, so neighbouring
                // rows alternate; the badge shows the 1-based position, e.g. index 2 shows 3.
                title.text = hospital?.name ?: ""
                //设置颜色
                if(index%2 == 0)
                    cardView.setCardBackgroundColor(Color.parseColor("#FE983B"))
                else
                    cardView.setCardBackgroundColor(Color.parseColor("#5AD6D8"))
                //设置内容
                no.text = "${index + 1}"

            }

        }
    }

    /**
     * Builds one expandable row per hospital, records it in docWorksViews and wires its button to
     * selected with that row's own index.
     */
    fun setDoctorsWorkView(parent: ViewGroup){
        getDoctorsHospital {
            parent.removeAllViews()
            doctHospital?.forEachIndexed { index, hospital ->
                val view = LayoutInflater.from(activity!!).inflate(R.layout.item_layout_doc_works,parent,false) as LinearLayout
                parent.addView(view)
                // Added before selected(0) runs further down, so docWorksViews.get(0) already
                // finds this row.
                docWorksViews?.add(view)
                val title = view.findViewById<TextView>(R.id.title)
                val no = view.findViewById<TextView>(R.id.no_tv)
                val cardView = view.findViewById<LCardView>(R.id.no_bg)
                title.text = hospital?.name ?: ""
                //设置颜色
                if(index%2 == 0)
                    cardView.setCardBackgroundColor(Color.parseColor("#FE983B"))
                else
                    cardView.setCardBackgroundColor(Color.parseColor("#5AD6D8"))
                //设置内容
                no.text = "${index + 1}"
                // The first row is expanded right away; as lastIndex starts at 0, nothing is
                // collapsed first.
                if(index == 0)
                    selected(0)
                view.findViewById<View>(R.id.btn).setOnClickListener{
                    selected(index)
                }

            }

        }


    }

    /**
     * Collapses the row at lastIndex when another row is chosen, then expands the chosen one:
     * youhao_label shows only when worknum is non-blank and not "0", then hospital name, tags and
     * address come from getHospitalInfo and the slot list from doctorsWork.
     */
    internal  fun selected(index: Int){

        // Choosing the row that is already open skips the collapse, so it is refilled in place
        // rather than closed.
        if(lastIndex != index) {
            //上次选择的关闭
            docWorksViews?.get(lastIndex)?.run {
                val lastContent = findViewById<LinearLayout>(R.id.content)
                val iv = findViewById<ImageView>(R.id.sort_iv)
                //置灰
                iv.setImageResource(R.mipmap.black_tri)
                lastContent.visibility = View.GONE
            }
        }
        // The chosen row is filled only once the hospital list is there, since its data comes from
        // doctHospital at the same index.
        getDoctorsHospital {

            docWorksViews?.get(index)?.run {
                val hospital = doctHospital?.get(index)
                val content = findViewById<LinearLayout>(R.id.content)
                val regist = findViewById<LinearLayout>(R.id.regist_content)
                val iv = findViewById<ImageView>(R.id.sort_iv)
                val label = findViewById<TextView>(R.id.youhao_label)
                if (hospital?.worknum.isNullOrBlank() || hospital?.worknum =="0")
                    label.visibility = View.GONE
                else
                    label.visibility = View.VISIBLE
                iv.setImageResource(R.mipmap.up_tri_blue)
                lastIndex = index
                content.visibility = View.VISIBLE

                // The list is already loaded at this point, so this inner call answers at once.
                getDoctorsHospital {
                    getHospitalInfo(hospital?.hospitalid ?: "") {
                        val address = findViewById<TextView>(R.id.hospital_address)
                        val hierarchy = findViewById<TextView>(R.id.hospital_detail_name)
                        val rankName1 = findViewById<TextView>(R.id.rank_name_1)
                        val rankName2 = findViewById<TextView>(R.id.rank_name_2)
                        val rankName3 = findViewById<TextView>(R.id.rank_name_3)
                        val rankName4 = findViewById<TextView>(R.id.rank_name_4)
                        hierarchy.text = it?.name
                        // Tags arrive as one comma-separated string; all four tag views are hidden
                        // first, then the first four tags are shown, e.g. a,b shows two and keeps
                        // the last two hidden, while a fifth tag is dropped.
                        val tags = it?.tags?.split(",")
                        val tagViews = arrayOf(rankName1, rankName2, rankName3, rankName4)
                        for (i in 0 until 4) {
                            tagViews[i]?.visibility = View.GONE
                        }
                        tags?.forEachIndexed { i, tag ->
                            if (i <= 3) {
                                tagViews[i]?.text = tag
                                tagViews[i]?.visibility = View.VISIBLE
                            }
                        }
                        address.text = it?.address
                    }

                    // Slots are fetched on every selection, without caching, and the list is
                    // rebuilt from scratch each time.
                    doctorsWork(hospital?.doctorsid ?: "",hospital?.hospitalid ?: "") { works ->
                        regist.removeAllViews()
                        works?.forEach { work ->
                            val item = LayoutInflater.from(context).inflate(R.layout.item_doc_hos_content, null)
                            // The item is added before its layout params are read: inflated with
                            // no parent it has none, and addView gives it the LinearLayout
                            // defaults that the cast below relies on.
                            regist.addView(item)
                            val params = (item.layoutParams as LinearLayout.LayoutParams)
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT
                            params.height = content.resources.getDimensionPixelSize(R.dimen.dp_34)
                            item.layoutParams = params

                            // Shows the day from getDay, the week text, the time slot and the
                            // price followed by 元.
                            item.findViewById<TextView>(R.id.content_tv).text =
                                    "${getDay(work?.date)}/${work?.week} ${work?.timeslot}  (${work?.price}元）"
                            val cardView = item.findViewById<LCardView>(R.id.confirm)
                            val confirmTv = item.findViewById<TextView>(R.id.confirm_tv)
                            //设置预约状态
                            val canRegist  = when {
                                work?.status == null ->{
                                    cardView.setCardBackgroundColor(
                                            content.resources.getColor(R.color.dividing_line_color)
                                    )
                                    confirmTv.text = "无号"
                                    false
                                }
                                work?.status == "0" -> {
                                    cardView.setCardBackgroundColor(
                                            content.resources.getColor(R.color.dividing_line_color)
                                    )
                                    confirmTv.text = "无号"
                                    false
                                }
                                work?.status == "-1" -> {
                                    cardView.setCardBackgroundColor(
                                            content.resources.getColor(R.color.dividing_line_color)
                                    )
                                    confirmTv.text = "约满"
                                    false
                                }
                                else ->{
                                    cardView.setCardBackgroundColor(
                                            content.resources.getColor(R.color.main_color)
                                    )
                                    confirmTv.text = "预约"
                                    true
                                }
                            }
                            // A tap on a slot that is not bookable does nothing; for a bookable
                            // one the choice is copied into DoctorDetails before CheckMsgActivity
                            // starts with the work id and date as extras.
                            item.setOnClickListener {
                                if(canRegist){
                                    DoctorDetails.hospitalId = hospital?.hospitalid ?: ""
                                    // When the info is not cached, name and address are written by
                                    // a request that may finish after the next screen has started.
                                    getHospitalInfo(DoctorDetails.hospitalId){
                                        DoctorDetails.hospitalName = it?.name ?: ""
                                        DoctorDetails.hospitalAddress = it?.address ?: ""
                                    }
                                    // Date and time slot are joined with no separator.
                                    DoctorDetails.date = "${work?.date}${work?.timeslot}"
                                    DoctorDetails.pay = work?.price ?: ""
                                    activity?.run {
                                        //预约信息
                                        startActivity(Intent(this, CheckMsgActivity::class.java)
                                                .putExtra("workid", work?.workid)
                                                .putExtra("date", work?.date))

                                    }
                                }
                            }
                        }
                        // With no slots, or after a failed request, the tail view is shown in
                        // their place.
                        if (works.isNullOrEmpty()) {
                            regist.addView(
                                    LayoutInflater.from(context).inflate(R.layout.item_view_bottom_order_dialog_fragment_tail, null)
                            )
                        }

                    }
                }


            }
        }

    }


    /**
     * Calls result once the doctor's hospital list is settled, at once if it is already held. Only
     * one request is in flight at a time: callers arriving meanwhile join its waiter list.
     */
    internal fun getDoctorsHospital(result:()->Unit){
        if(doctHospital != null) {
            result()
            return
        }
        // A call made while the request is on its way waits for the same answer.
        hospitalWaiters?.run {
            add(result)
            return
        }
        val waiters = arrayListOf(result)
        hospitalWaiters = waiters
        // The list is kept only once the answer comes, and not if the screen was released since.
        // After a failure it stays null, so the next call asks again.
        fun finish(list: ArrayList<DoctHospital>?) {
            // The identity check drops answers for a waiter list that release has discarded, even
            // if a new request has started since.
            if (hospitalWaiters !== waiters) return
            hospitalWaiters = null
            doctHospital = list
            // Waiters run in the order they called; after a failed load doctHospital stays null,
            // so their ?. calls skip the work.
            waiters.forEach { it() }
        }
        OKHttpUtils.post(false,
                "id" to docId
        ){ api, req ->
            api
                    ?.doctorsHospital(req)
                    ?.enqueue(object :MyCallback<DoctHospital>(DoctHospital::class.java){
                        override fun onSuccess(t: DoctHospital?) {
                            val list = ArrayList<DoctHospital>()
                            // A single object becomes a one-item list, and a null object gives an
                            // empty list, which still counts as loaded.
                            t?.let {
                                list.add(it)
                            }
                            // Every callback path ends in finish, so callers always continue,
                            // even after a failure.
                            finish(list)
                        }

                        override fun onSuccessArray(t: List<DoctHospital?>?) {
                            val list = ArrayList<DoctHospital>()
                            t?.let{
                                // Example: worknum values 3, blank and 10 end up ordered 10, 3,
                                // blank.
                                list.addAll(it as Collection<DoctHospital>)
                                // 按号源数从多到少排序，缺少号源数的按0计
                                list.sortWith(  Comparator<DoctHospital?> { o1, o2 ->
                                    (o2?.worknum?.ifBlank { null }?.toInt() ?: 0) - (o1?.worknum?.ifBlank { null }?.toInt() ?: 0)
                                    })
                            }
                            finish(list)
                        }

                        override fun onFailed(why: String?) {
                            finish(null)
                        }
                    })
        }

    }

    private val requestFormatter = SimpleDateFormat("yyyy-MM-dd",Locale.CHINA)
    private val displayFormatter = SimpleDateFormat("MM月dd日",Locale.CHINA)
    /**
     * Turns a yyyy-MM-dd string into month and day with 月 and 日; null gives an empty string, and
     * text that does not start with that pattern makes parse throw.
     */
    internal  fun getDay(date:String?):String{
        if(date == null) return ""
        return requestFormatter.parse(date)?.run { displayFormatter.format(this) } ?: ""
    }


    /**
     * Asks for the doctor's slots at one hospital: a single object is wrapped in a one-item list,
     * an array is passed on as is, and a failure gives null, which the row builder treats like an
     * empty list.
     */
    internal fun doctorsWork(docId:String,hospitalId:String, result:(List<DoctorsWork?>?)->Unit){
        OKHttpUtils.post(false,
                "doctorsid" to docId,
                "hospitalid" to hospitalId
        ){api,req->
            Log.d("555", Gson().toJson(req))
            api
                    ?.doctorsWork(req)
                    ?.enqueue(object : MyCallback<DoctorsWork>(DoctorsWork::class.java){
                        override fun onSuccess(t: DoctorsWork?) {
                            result(arrayListOf(t))
                        }

                        override fun onSuccessArray(t: List<DoctorsWork?>?) {
                            result(t)

                        }

                        override fun onFailed(why: String?) {
                            result(null)
                        }
                    })
        }

    }

    /**
     * Answers from hospitalInfos when the id is there, otherwise asks the server through
     * hospitalInfo.
     */
    internal fun getHospitalInfo(hospitalId:String,result:(HospitalInfo?)->Unit){
        if(hospitalInfos?.containsKey(hospitalId) == true){
            result(hospitalInfos?.get(hospitalId))
        }else{
            hospitalInfo(hospitalId,result)
        }
    }

    /**
     * tags is a comma-separated list that selected splits into at most four labels.
     */
    data class HospitalInfo(val address:String,val name:String,val tags:String?,val tel:String)
    /**
     * Only a single-object answer is cached, null included; an array answer or a failure gives
     * null and is not stored, so the next call asks again.
     */
    private fun hospitalInfo(hospitalid:String,result:(HospitalInfo?)->Unit){
        OKHttpUtils.post(false,
                "hospitalid" to hospitalid
        ){api,req->
            api
                    ?.hospitalInfo(req)
                    ?.enqueue(object : MyCallback<HospitalInfo>(HospitalInfo::class.java){
                        override fun onSuccess(t: HospitalInfo?) {
                            //成功获取到
                            hospitalInfos?.put(hospitalid,t)
                            result(t)
                        }

                        override fun onSuccessArray(t: List<HospitalInfo?>?) {
                            result(null)

                        }

                        override fun onFailed(why: String?) {
                            result(null)
                        }
                    })
        }

    }
    /**
     * worknum is text holding a count: blank or null sorts as 0, and a blank value or "0" hides
     * the row's youhao_label.
     */
    data class DoctHospital(val doctorsid:String?,val hospitalid:String?,val name:String?,val worknum:String?)

    /**
     * status decides whether a slot can be booked, and date is read as yyyy-MM-dd by getDay.
     */
    data class DoctorsWork(val date:String?,val price:String?,val status:String?,val timeslot:String?,val week:String?,val workid:String?)




    }
