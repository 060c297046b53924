/*
 * Shows one sample passed as JSON in the launching intent. Its fields go to a data binding, and up
 * to two drawables named after the sample id fill an image pager with linked tabs. The share
 * action copies the sample's raw PDF and any appendix resources named in its pattern into
 * app-private files. It then offers them through a FileProvider in a multi-file send chooser.
 */
package com.elvidor.fashion.samples

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.content.FileProvider
import android.support.v4.view.ViewPager
import android.util.TypedValue
import android.view.View
import app.binding.sample.SampleBindingBase
import app.screens.TitleBarActivity
import app.sample.pager.SampleImagePagerAdapter
import com.elvidor.fashion.R
import com.elvidor.fashion.model.Sample
import com.elvidor.fashion.model.SampleKt
import java.io.File
import java.io.FileOutputStream

class SampleDetailsActivity : TitleBarActivity() {

    lateinit var sample        : Sample

    lateinit var viewPager     : ViewPager
    lateinit var viewAdapter   : SampleImagePagerAdapter
    lateinit var tabLayout     : TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sample_details)
        val binding = DataBindingUtil.setContentView<SampleBindingBase>(this, R.layout.activity_sample_details)
        title = resources.getString(R.string.sample)
        // Throws a NullPointerException if the intent has no JSON extra. Escaped \n sequences
        // become spaces before parsing.
        sample = SampleKt.fromJson(intent?.extras?.getString("JSON")!!
            .replace("\\n"," "))
        val imgResources = mutableListOf<Int>()
        // For sample 7 this tries sample7a and sample7b. getIdentifier returns 0 for missing
        // names, so an absent image is skipped.
        for (c in 'a'..'b') {
            val id: Int = resources
                .getIdentifier("sample${sample.id}$c", "drawable", packageName)
            if (id > 0) imgResources.add(id)
        }
        viewPager  = findViewById(R.id.view_pager_sample)
        viewAdapter = SampleImagePagerAdapter(this, imgResources)
        viewPager.adapter = viewAdapter
        tabLayout = findViewById(R.id.tab_layout_sample)
        tabLayout.setupWithViewPager(viewPager, true)
        binding.setSample(sample)
    }

    fun onShareClick(view: View) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply { type = "*/*" }
        // Attach PDF
        val pdfId = resources.getIdentifier("sample${sample.id}pdf", "raw", packageName)
        val uriList = arrayListOf(FileProvider.getUriForFile(this, "$packageName.fileprovider", saveRawToFile(pdfId, "Sample${sample.id}")))
        sample.pattern
            .apply {
                fun String.firstName() = this.replace("Appendix ", "").toLowerCase()
                // A blank pattern attaches no appendices. "Appendix A" becomes "a", which is
                // looked up as the raw resource appendixa.
                val apps: List<String> = when {
                    contains(",") -> split(",")
                    isBlank() -> emptyList()
                    else -> listOf(this)
                }.map { app -> app.firstName() }
                apps.forEach { app ->
                    val appId = resources.getIdentifier("appendix$app", "raw", packageName)
                    // The letter suffix is added only when the name starts with a letter. For
                    // example, sample 7 with appendix a gives Appendix7a plus the resource's
                    // extension.
                    val appFile = saveRawToFile(appId, "Appendix${sample.id}${if (app.first().isLetter()) app.first() else ""}")
                    uriList.add(FileProvider.getUriForFile(this@SampleDetailsActivity, "$packageName.fileprovider", appFile))
                }
            }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
        startActivity(Intent.createChooser(intent, "Share via"))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so that the finishing activity leaves with no exit animation.
        overridePendingTransition(0, 0)
    }

    /**
     * Copies a raw resource into filesDir as fileName plus the resource path from its first dot
     * on, overwrites any file of that name and returns the file. Copying stops at the first read
     * that returns 0 or -1.
     */
    fun saveRawToFile(resourceId: Int, fileName: String): File {
        val tempValue = TypedValue().apply { resources.getValue(resourceId, this,true) }
        val rawName = tempValue.string
        val newFile = File("$filesDir${File.separator}$fileName${rawName.subSequence(rawName.indexOf(".") , rawName.length)}")
        val inputStream = resources.openRawResource(resourceId)
        val outputStream = FileOutputStream(newFile)
        val buffer = ByteArray(1024)
        var len: Int
        while ((inputStream.read(buffer)).also { len = it } > 0)
            outputStream.write(buffer, 0, len)
        outputStream.close()
        inputStream.close()
        return newFile
    }


}
