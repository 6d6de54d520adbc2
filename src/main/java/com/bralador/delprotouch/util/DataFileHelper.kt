/*
 * Loads the bundled diagnoses spreadsheet into two maps: English name to numeric ID, and ID to
 * text in the column named by a string resource. One cached instance is reused until that
 * resource's column changes. Translation goes from English name to ID to localized text.
 */
package com.bralador.delprotouch.util

import android.content.Context
import com.bralador.delprotouch.R
import org.apache.poi.hssf.usermodel.HSSFWorkbook

class DataFileHelper {

    companion object {

        private var columnNumber = -1
        private var instance: DataFileHelper? = null

        fun newInstance(context: Context): DataFileHelper {
            // Rebuilds when the locale's column differs from the cached one, e.g. resource "3"
            // against cached column 2.
            if (instance == null || context.getString(R.string.diagnoses_file_name).toInt() != columnNumber)
                instance = DataFileHelper(context)
            return instance!!
        }

    }

    constructor(context: Context) {
        val inputStream = context.resources.assets.open("diagnoses.xls")
        val workbook = HSSFWorkbook(inputStream)
        // The localized resource holds the spreadsheet column index of the current language
        val fileName = context.getString(R.string.diagnoses_file_name)
        columnNumber = fileName.toInt()
        // Row 0 is skipped as a header.
        workbook.first().filter { it.rowNum > 0 }.forEach { row ->
            var key = 0
            // Cells are visited in column order, so the key from column 0 is set before columns 1
            // and columnNumber use it.
            row.filter { it.columnIndex == 0 || it.columnIndex == columnNumber  || it.columnIndex == 1}.forEach {
                if (it.columnIndex == 0) {
                    key = it.numericCellValue.toInt()
                } else {
                    if (it.columnIndex == 1) itemsEng[it.stringCellValue] = key
                    if (it.columnIndex == columnNumber) items[key] = it.stringCellValue
                }
            }
        }
    }

    val items: MutableMap<Int, String> = mutableMapOf()
    private val itemsEng: MutableMap<String, Int> = mutableMapOf()

    fun translateDiagnoses(dns: String): String {
        itemsEng[dns]?.let { key ->
            items[key]?.let { return it }
        }
        // Names or IDs without a localized entry fall back to the input unchanged.
        return dns
    }

}
