/*
 * A region group from the server: a short name plus its Country entries.
 */
package com.syrerex.anjounail.UI.MyCenter.Model;

import com.syrerex.anjounail.Bean.BaseBean;

import java.util.List;

public class ACountry extends BaseBean {

	public String short_name;
	public List<Country> area_list;
}
