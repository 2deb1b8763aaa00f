/*
 * Complete web addresses for the agreement pages and the store page, unlike the relative paths in
 * UrlConstants.
 */
package com.sytelor.sale.constants;

public class HtmlUrlConstants {

    public static final String USER_AGREEMENT = "https://sale-service.example/procotol/sale_user_agreement.html";

    public static final String PERSONAL_INFORMATION = "https://sale-service.example/procotol/sale_personal_information.html";


    /**
     * Already carries a shareType=1 query, so any added parameter needs & rather than ?.
     */
    public static final String STORE_URL = "https://www.sale-service.example/index.html?shareType=1";
}
