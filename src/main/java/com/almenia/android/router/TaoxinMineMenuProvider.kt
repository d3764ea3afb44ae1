/*
 * Supplies the mine menu for the TAOXIN cloud product, reporting that product and creating a new
 * TaoxinMimeMenuFragment each time it is asked.
 */
package com.almenia.android.router

import androidx.fragment.app.Fragment
import com.almenia.android.ui.function.mime.taoxin.TaoxinMimeMenuFragment
import com.almenia.cloud.service.CloudMineMenuProvider
import com.almenia.cloud.service.CloudProduct

class TaoxinMineMenuProvider : CloudMineMenuProvider {
    override fun product(): CloudProduct = CloudProduct.TAOXIN

    override fun createMenuFragment(): Fragment = TaoxinMimeMenuFragment()
}
