/*
 * Multi-type RecyclerView adapter for the risk-detail list. Each MultiItem pairs a payload object
 * with a type code. The constructor maps codes to layouts, and convert sends each row to a binder
 * that casts the payload to the class the presenter used for that code: SoftwareDetection for 1,
 * and DetectionDetailInfo for 2, 3, 4 and 6. Types 3, 4 and 6 share one layout and one binder.
 */
package com.almenia.android.ui.function.risk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.DetectionDetailInfo;
import com.almenia.data.bean.resp.SoftwareDetection;

public class AppRiskDetailListRvApdater extends BaseMultiItemQuickAdapter<AppRiskDetailListRvApdater.MultiItem, BaseViewHolder> {

    /**
     * The presenter emits only codes 1, 2, 3, 4 and 6, and each of them has a layout here.
     */
    public AppRiskDetailListRvApdater() {
        //软件检测
        addItemType(1, R.layout.item_app_risk_detail_list_soft);
        //敏感权限声明检测
        addItemType(2, R.layout.item_app_risk_detail_list_authority_list);

        //通用项
        addItemType(3, R.layout.item_app_risk_detail_list_common); // 域名
        addItemType(4, R.layout.item_app_risk_detail_list_common); // IP
        addItemType(6, R.layout.item_app_risk_detail_list_common); // 疑似调用

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MultiItem multiItem) {
        // Each registered code has a case. The cast inside each binder throws if the payload class
        // does not match the code.
        switch (multiItem.itemType) {
            case 1://软件检测
                toSoftView(holder, multiItem.object);
                break;
            case 2://敏感权限声明检测
                toAuthorityView(holder, multiItem.object);
                break;
            case 3: //域名 DetectionContent
            case 4: //IP
            case 6://疑似调用
                toCommonView(holder, multiItem.object);
                break;
        }
    }


    //软件检测 1
    private void toSoftView(BaseViewHolder holder, Object object) {
        // This cast holds because the presenter wraps a SoftwareDetection only with type 1.
        SoftwareDetection detectionDetailInfo = (SoftwareDetection) object;
        holder.setText(R.id.tv_app_risk_detail_soft_app_name, detectionDetailInfo.Name);//软件名称
        holder.setText(R.id.tv_app_risk_detail_soft_app_version, detectionDetailInfo.Version);//版本号
        // The file-name row is filled from FileMd5.
        holder.setText(R.id.tv_app_risk_detail_soft_app_filename, detectionDetailInfo.FileMd5);//文件名称
        holder.setText(R.id.tv_app_risk_detail_soft_app_packagename, detectionDetailInfo.PackageName);//包名

        // Only 0 is treated as unsigned; any other value shows as signed. Both branches set text
        // and colour, because a recycled holder would otherwise keep the colour of its last
        // binding.
        if (detectionDetailInfo.SoftwareSign == 0) {
            //是否未签名 0 为疑似未签名 1为签名
            holder.setText(R.id.tv_app_risk_detail_soft_app_sign, "疑似未签名");//软件签名
            holder.setTextColor(R.id.tv_app_risk_detail_soft_app_sign, getContext().getColor(R.color.risk_level_3));//软件签名
        } else {
            //是否未签名 0 为疑似未签名 1为签名
            holder.setText(R.id.tv_app_risk_detail_soft_app_sign, "已签名");//软件签名
            holder.setTextColor(R.id.tv_app_risk_detail_soft_app_sign, getContext().getColor(R.color.black));//软件签名
        }

        // As with signing, every value other than 0 shows as protected.
        if (detectionDetailInfo.SoftwareProtected == 0) {
            //是否被加固 0 为疑似未加固 1为且被加固
            holder.setText(R.id.tv_app_risk_detail_soft_app_protected, "疑似未加固");//是否加固
            holder.setTextColor(R.id.tv_app_risk_detail_soft_app_protected, getContext().getColor(R.color.risk_level_3));//是否加固
        } else {
            //是否被加固 0 为疑似未加固 1为且被加固
            holder.setText(R.id.tv_app_risk_detail_soft_app_protected, "已加固");//是否加固
            holder.setTextColor(R.id.tv_app_risk_detail_soft_app_protected, getContext().getColor(R.color.black));//是否加固
        }


        if (detectionDetailInfo.SoftwareObfuscated == 0) {
            //是否代码混淆 0 为疑似未混淆 1为且被混淆
            holder.setText(R.id.tv_app_risk_detail_soft_app_obfuscated, "疑似未混淆");//是否混淆
            holder.setTextColor(R.id.tv_app_risk_detail_soft_app_obfuscated, getContext().getColor(R.color.risk_level_3));//是否混淆
        } else {
            holder.setText(R.id.tv_app_risk_detail_soft_app_obfuscated, "已混淆");//是否混淆
            holder.setTextColor(R.id.tv_app_risk_detail_soft_app_obfuscated, getContext().getColor(R.color.black));//是否混淆
        }

        //===广告统计 SoftAd
        if (detectionDetailInfo.SoftAd != 0) {
            holder.setText(R.id.tv_app_risk_detail_soft_app_ad, "疑似广告" + detectionDetailInfo.SoftAd + "处");
            holder.setTextColor(R.id.tv_app_risk_detail_soft_app_ad,
                    getContext().getColor(R.color.risk_level_3));
        } else {
            holder.setText(R.id.tv_app_risk_detail_soft_app_ad, "未发现");
            holder.setTextColor(R.id.tv_app_risk_detail_soft_app_ad,
                    getContext().getColor(R.color.black));
        }

        // hasBug and hasTrojan are not read from the parsed JSON; the presenter sets them from
        // whether types 11 and 10 returned rows.
        if (detectionDetailInfo.hasBug) {
            //是否有漏洞 Map 11有为疑似发现漏洞 无为未发现
            holder.setText(R.id.tv_app_risk_detail_soft_app_bug, "疑似发现漏洞");//是否有漏洞
            holder.setTextColor(R.id.tv_app_risk_detail_soft_app_bug,
                    getContext().getColor(R.color.risk_level_3));
        } else {
            //是否有漏洞 Map 11有为疑似发现漏洞 无为未发现
            holder.setText(R.id.tv_app_risk_detail_soft_app_bug, "未发现");//是否有漏洞
            holder.setTextColor(R.id.tv_app_risk_detail_soft_app_bug,
                    getContext().getColor(R.color.black));
        }
        if (detectionDetailInfo.hasTrojan) {
            //是否有特洛伊木马行为 Map 10有为检出木马 无为未检出木马
            holder.setText(R.id.tv_app_risk_detail_soft_app_trojin, "检出木马");//是否有特洛伊木马行为
            holder.setTextColor(R.id.tv_app_risk_detail_soft_app_trojin, getContext().getColor(R.color.risk_level_3));
        } else {
            holder.setText(R.id.tv_app_risk_detail_soft_app_trojin, "未检出木马");//是否有特洛伊木马行为
            holder.setTextColor(R.id.tv_app_risk_detail_soft_app_trojin, getContext().getColor(R.color.black));
        }

        //== 敏感词
        if (detectionDetailInfo.Sensitive != 0) {
            holder.setText(R.id.tv_app_risk_detail_soft_app_mgc, "敏感词" + detectionDetailInfo.Sensitive + "处");
            holder.setTextColor(R.id.tv_app_risk_detail_soft_app_mgc, getContext().getColor(R.color.risk_level_3));
        } else {
            holder.setText(R.id.tv_app_risk_detail_soft_app_mgc, "未检出敏感词");
            holder.setTextColor(R.id.tv_app_risk_detail_soft_app_mgc, getContext().getColor(R.color.black));
        }
    }


    //敏感权限 2
    private void toAuthorityView(BaseViewHolder holder, Object object) {
        DetectionDetailInfo detectionAbstractInfo = (DetectionDetailInfo) object;
        // The title joins the 1-based index, the content and the result. For example, index 2
        // gives "2." followed by the content, a space and the result.
        holder.setText(R.id.tv_app_risk_detail_authority_title,
                detectionAbstractInfo.index + "." + detectionAbstractInfo.DetectionContent + " " + detectionAbstractInfo.DetectionResult);
        // Only a section's first row carries head. The else branch must hide the header
        // explicitly, because a recycled holder may still show the header of an earlier first row.
        if (!TextUtils.isEmpty(detectionAbstractInfo.head)) {
            holder.setText(R.id.tv_app_risk_detail_head, detectionAbstractInfo.head);
            holder.setGone(R.id.tv_app_risk_detail_head, false);
        } else {
            holder.setGone(R.id.tv_app_risk_detail_head, true);
        }

    }

    //域名
    private void toDomianView(BaseViewHolder holder, Object object) {
        DetectionDetailInfo detectionAbstractInfo = (DetectionDetailInfo) object;
        holder.setText(R.id.tv_app_risk_detail_domian_title, detectionAbstractInfo.DetectionContent);
        // RiskLevel 1 shows as safe in the risk_level_1 colour. Every other level, including 0,
        // shows as risky.
        if (detectionAbstractInfo.RiskLevel == 1) {
            holder.setText(R.id.tv_app_risk_detail_domian_info, "安全");
            holder.setTextColor(R.id.tv_app_risk_detail_domian_info, getContext().getColor(R.color.risk_level_1));
        } else {
            holder.setText(R.id.tv_app_risk_detail_domian_info, "有风险");
            holder.setTextColor(R.id.tv_app_risk_detail_domian_info, getContext().getColor(R.color.risk_level_3));
        }
    }

    //通用 3,4,6
    private void toCommonView(BaseViewHolder holder, Object object) {
        DetectionDetailInfo detectionAbstractInfo = (DetectionDetailInfo) object;
        // Common rows show only DetectionContent, so DetectionResult and RiskLevel have no effect
        // on them.
        holder.setText(R.id.tv_app_risk_detail_common_info, detectionAbstractInfo.DetectionContent);

        // Header handling matches toAuthorityView, so each of the three sections shows its title
        // once, above its first row.
        if (!TextUtils.isEmpty(detectionAbstractInfo.head)) {
            holder.setText(R.id.tv_app_risk_detail_head, detectionAbstractInfo.head);
            holder.setGone(R.id.tv_app_risk_detail_head, false);
        } else {
            holder.setGone(R.id.tv_app_risk_detail_head, true);
        }
    }

    //IP
    private void toIPListView(BaseViewHolder holder, Object object) {
        DetectionDetailInfo detectionAbstractInfo = (DetectionDetailInfo) object;
        holder.setText(R.id.tv_app_risk_detail_ip_title,
                TextUtils.isEmpty(detectionAbstractInfo.DetectionResult) ? "未知" : detectionAbstractInfo.DetectionResult);
        holder.setText(R.id.tv_app_risk_detail_ip_address, detectionAbstractInfo.DetectionContent);
    }


    //敏感词数量
    private void toSensitiveView(BaseViewHolder holder, Object object) {
        // Expects an Integer payload. The cast throws for any other class, and unboxing throws for
        // null.
        int size = (Integer) object;
        holder.setText(R.id.tv_app_risk_detail_sensitive_title, size + "处");
    }

    /**
     * Row wrapper. itemType chooses the layout through getItemType and also tells convert how to
     * cast object.
     */
    public static class MultiItem implements MultiItemEntity {
        public MultiItem(Object item, int itemType) {
            this.object = item;
            this.itemType = itemType;
        }

        public Object object;
        public int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
