/*
 * Supplies the mine menu for the GUAGUA cloud product, reporting that product and creating a new
 * GuaguaMimeMenuFragment each time it is asked.
 */
package com.almenia.android.router

import androidx.fragment.app.Fragment
import com.almenia.android.ui.function.mime.GuaguaMimeMenuFragment
import com.almenia.cloud.service.CloudMineMenuProvider
import com.almenia.cloud.service.CloudProduct

class GuaguaMineMenuProvider : CloudMineMenuProvider {
    override fun product(): CloudProduct = CloudProduct.GUAGUA

    override fun createMenuFragment(): Fragment = GuaguaMimeMenuFragment()
}
