package com.calnovex.ca.util;

import android.os.Build;

import com.calnovex.app.util.CityTable;
import com.calnovex.ca.activity.R;

/**
 * 常量表: 设备信息、省市区、银行、卡 BIN、账单邮箱。app.util.AmountDefaults 与它同为一物，
 * 引用这里的表。supportCreditBank、supportDebitBank、citySurfix、emailSurfix 由服务器同步
 * (KlCommon.klGetLoanLimit) 改写。
 */
public class UtilFinal {
	/** 设备信息，随请求上传; 读不到的项为空串。 */
	public static String KXE_IMEI = "";
	public static String KXE_IMSI = "";
	public static String KXE_MAC = "";
	public static String KXE_RTEL = "";
	public static String KXE_MODEL = Build.MODEL;
	public static String KXE_RELEASE = Build.VERSION.RELEASE;
	public static String KXE_SDK = String.valueOf(Build.VERSION.SDK_INT);
	public static String KXE_VERSIONCODE = "";

	/** 服务器下发: 可借款的信用卡/储蓄卡银行 (logo 列表)、可借款城市编码、不算企业邮箱的公共邮箱域名。 */
	public static String supportCreditBank = "";
	public static String supportDebitBank = "";
	public static String citySurfix = "";
	public static String emailSurfix = "126.COM,139.COM,163.COM,189.CN,FOXMAIL.COM,GMAIL.COM,HOTMAIL.COM,QQ.COM,SINA.COM,SOHU.COM,YEAH.NET";

	/** 每省的城市列表，顺序同 R.array.province_item。 */
	public static int[] province = { R.array.city_beijing, R.array.city_tianjin, R.array.city_hebei, R.array.city_shanxi1, R.array.city_neimenggu, R.array.city_liaoning, R.array.city_jilin, R.array.city_heilongjiang, R.array.city_shanghai, R.array.city_jiangsu, R.array.city_zhejiang, R.array.city_anhui, R.array.city_fujian, R.array.city_jiangxi, R.array.city_shandong, R.array.city_henan, R.array.city_hubei, R.array.city_hunan, R.array.city_guangdong, R.array.city_guangxi, R.array.city_hainan, R.array.city_chongqing, R.array.city_sichuan, R.array.city_guizhou, R.array.city_yunnan, R.array.city_xizang, R.array.city_shanxi2, R.array.city_gansu, R.array.city_qinghai, R.array.city_ningxia, R.array.city_xinjiang, R.array.city_hongkong, R.array.city_aomen, R.array.city_taiwan };

	/** 每市的区县列表，顺序同该省的城市列表。 */
	public static int[] countyOfBeiJing = { R.array.county_beijing_0 };
	public static int[] countyOfTianJing = { R.array.county_tianjin_0 };
	public static int[] countyOfHeBei = { R.array.county_hebei_0, R.array.county_hebei_1, R.array.county_hebei_2, R.array.county_hebei_3 };
	public static int[] countyOfShanXi1 = { R.array.county_shanxi1_0, R.array.county_shanxi1_1, R.array.county_shanxi1_2 };
	public static int[] countyOfNeiMengGu = { R.array.county_neimenggu_0, R.array.county_neimenggu_1, R.array.county_neimenggu_2 };
	public static int[] countyOfLiaoNing = { R.array.county_liaoning_0, R.array.county_liaoning_1, R.array.county_liaoning_2 };
	public static int[] countyOfJiLin = { R.array.county_jilin_0, R.array.county_jilin_1, R.array.county_jilin_2 };
	public static int[] countyOfHeiLongJiang = { R.array.county_heilongjiang_0, R.array.county_heilongjiang_1, R.array.county_heilongjiang_2 };
	public static int[] countyOfShangHai = { R.array.county_shanghai_0 };
	public static int[] countyOfJiangSu = { R.array.county_jiangsu_0, R.array.county_jiangsu_1, R.array.county_jiangsu_2, R.array.county_jiangsu_3 };
	public static int[] countyOfZheJiang = { R.array.county_zhejiang_0, R.array.county_zhejiang_1, R.array.county_zhejiang_2 };
	public static int[] countyOfAnHui = { R.array.county_anhui_0, R.array.county_anhui_1, R.array.county_anhui_2 };
	public static int[] countyOfFuJian = { R.array.county_fujian_0, R.array.county_fujian_1, R.array.county_fujian_2 };
	public static int[] countyOfJiangXi = { R.array.county_jiangxi_0, R.array.county_jiangxi_1, R.array.county_jiangxi_2 };
	public static int[] countyOfShanDong = { R.array.county_shandong_0, R.array.county_shandong_1, R.array.county_shandong_2, R.array.county_shandong_3 };
	public static int[] countyOfHeNan = { R.array.county_henan_0, R.array.county_henan_1, R.array.county_henan_2 };
	public static int[] countyOfHuBei = { R.array.county_hubei_0, R.array.county_hubei_1, R.array.county_hubei_2 };
	public static int[] countyOfHuNan = { R.array.county_hunan_0, R.array.county_hunan_1, R.array.county_hunan_2 };
	public static int[] countyOfGuangDong = { R.array.county_guangdong_0, R.array.county_guangdong_1, R.array.county_guangdong_2, R.array.county_guangdong_3, R.array.county_guangdong_4 };
	public static int[] countyOfGuangXi = { R.array.county_guangxi_0, R.array.county_guangxi_1, R.array.county_guangxi_2 };
	public static int[] countyOfHaiNan = { R.array.county_hainan_0, R.array.county_hainan_1 };
	public static int[] countyOfChongQing = { R.array.county_chongqing_0 };
	public static int[] countyOfSiChuan = { R.array.county_sichuan_0, R.array.county_sichuan_1, R.array.county_sichuan_2 };
	public static int[] countyOfGuiZhou = { R.array.county_guizhou_0, R.array.county_guizhou_1 };
	public static int[] countyOfYunNan = { R.array.county_yunnan_0, R.array.county_yunnan_1, R.array.county_yunnan_2 };
	public static int[] countyOfXiZang = { R.array.county_xizang_0, R.array.county_xizang_1 };
	public static int[] countyOfShanXi2 = { R.array.county_shanxi2_0, R.array.county_shanxi2_1, R.array.county_shanxi2_2 };
	public static int[] countyOfGanSu = { R.array.county_gansu_0, R.array.county_gansu_1 };
	public static int[] countyOfQingHai = { R.array.county_qinghai_0, R.array.county_qinghai_1 };
	public static int[] countyOfNingXia = { R.array.county_ningxia_0, R.array.county_ningxia_1 };
	public static int[] countyOfXinJiang = { R.array.county_xinjiang_0, R.array.county_xinjiang_1 };
	public static int[] countyOfHongKong = { R.array.county_hongkong_0 };
	public static int[] countyOfAoMen = { R.array.county_aomen_0 };
	public static int[] countyOfTaiWan = { R.array.county_taiwan_0, R.array.county_taiwan_1, R.array.county_taiwan_2 };

	/** 省份: 编码, 名称 (1-4 直辖市, 32 香港, 33 澳门)。 */
	public static String[][] PROVINCE = {
		{ "0", "选择省份" },
		{ "1", "北京" },
		{ "2", "上海" },
		{ "3", "天津" },
		{ "4", "重庆" },
		{ "5", "河北" },
		{ "6", "山西" },
		{ "7", "内蒙古" },
		{ "8", "辽宁" },
		{ "9", "吉林" },
		{ "10", "黑龙江" },
		{ "11", "江苏" },
		{ "12", "浙江" },
		{ "13", "安徽" },
		{ "14", "福建" },
		{ "15", "江西" },
		{ "16", "山东" },
		{ "17", "河南" },
		{ "18", "湖北" },
		{ "19", "湖南" },
		{ "20", "广东" },
		{ "21", "广西" },
		{ "22", "海南" },
		{ "23", "四川" },
		{ "24", "贵州" },
		{ "25", "云南" },
		{ "26", "西藏" },
		{ "27", "陕西" },
		{ "28", "甘肃" },
		{ "29", "青海" },
		{ "30", "宁夏" },
		{ "31", "新疆" },
		{ "32", "香港" },
		{ "33", "澳门" },
		{ "34", "台湾" }
	};

	/** 城市: 编码, 名称, 省份编码。 */
	public static String[][] CITY = {
		{ "0", "选择城市", "0" },
		{ "501", "石家庄", "5" },
		{ "502", "唐山", "5" },
		{ "503", "保定", "5" },
		{ "504", "邯郸", "5" },
		{ "601", "太原", "6" },
		{ "602", "大同", "6" },
		{ "603", "长治", "6" },
		{ "701", "呼和浩特", "7" },
		{ "702", "包头", "7" },
		{ "703", "鄂尔多斯", "7" },
		{ "801", "沈阳", "8" },
		{ "802", "大连", "8" },
		{ "803", "鞍山", "8" },
		{ "901", "长春", "9" },
		{ "902", "吉林", "9" },
		{ "903", "延边", "9" },
		{ "1001", "哈尔滨", "10" },
		{ "1002", "齐齐哈尔", "10" },
		{ "1003", "大庆", "10" },
		{ "1101", "南京", "11" },
		{ "1102", "苏州", "11" },
		{ "1103", "无锡", "11" },
		{ "1104", "常州", "11" },
		{ "1201", "杭州", "12" },
		{ "1202", "宁波", "12" },
		{ "1203", "温州", "12" },
		{ "1301", "合肥", "13" },
		{ "1302", "芜湖", "13" },
		{ "1303", "蚌埠", "13" },
		{ "1401", "福州", "14" },
		{ "1402", "厦门", "14" },
		{ "1403", "泉州", "14" },
		{ "1501", "南昌", "15" },
		{ "1502", "九江", "15" },
		{ "1503", "赣州", "15" },
		{ "1601", "济南", "16" },
		{ "1602", "青岛", "16" },
		{ "1603", "烟台", "16" },
		{ "1604", "潍坊", "16" },
		{ "1701", "郑州", "17" },
		{ "1702", "洛阳", "17" },
		{ "1703", "开封", "17" },
		{ "1801", "武汉", "18" },
		{ "1802", "宜昌", "18" },
		{ "1803", "襄阳", "18" },
		{ "1901", "长沙", "19" },
		{ "1902", "株洲", "19" },
		{ "1903", "湘潭", "19" },
		{ "2001", "广州", "20" },
		{ "2002", "深圳", "20" },
		{ "2003", "珠海", "20" },
		{ "2004", "佛山", "20" },
		{ "2005", "东莞", "20" },
		{ "2101", "南宁", "21" },
		{ "2102", "柳州", "21" },
		{ "2103", "桂林", "21" },
		{ "2201", "海口", "22" },
		{ "2202", "三亚", "22" },
		{ "2301", "成都", "23" },
		{ "2302", "绵阳", "23" },
		{ "2303", "德阳", "23" },
		{ "2401", "贵阳", "24" },
		{ "2402", "遵义", "24" },
		{ "2501", "昆明", "25" },
		{ "2502", "曲靖", "25" },
		{ "2503", "大理", "25" },
		{ "2601", "拉萨", "26" },
		{ "2602", "日喀则", "26" },
		{ "2701", "西安", "27" },
		{ "2702", "宝鸡", "27" },
		{ "2703", "咸阳", "27" },
		{ "2801", "兰州", "28" },
		{ "2802", "天水", "28" },
		{ "2901", "西宁", "29" },
		{ "2902", "海东", "29" },
		{ "3001", "银川", "30" },
		{ "3002", "石嘴山", "30" },
		{ "3101", "乌鲁木齐", "31" },
		{ "3102", "克拉玛依", "31" },
		{ "3401", "台北", "34" },
		{ "3402", "高雄", "34" },
		{ "3403", "台中", "34" }
	};

	/** 银行 logo, 银行名中的关键字。 */
	public static String[][] BANK_NAME_LOGO = {
		{ "CMB", "招商" },
		{ "PAB", "平安" },
		{ "PAB", "深圳发展" },
		{ "BOC", "中国银行" },
		{ "CITIC", "中信" },
		{ "HXB", "华夏" },
		{ "CMBC", "民生" },
		{ "SPDB", "浦" },
		{ "BOCOM", "交通" },
		{ "CGB", "广发" },
		{ "CGB", "广东发展" },
		{ "ICBC", "工商" },
		{ "ABC", "农业" },
		{ "PSBC", "邮" },
		{ "CEB", "光大" },
		{ "CIB", "兴业" },
		{ "BOB", "北京银行" },
		{ "CCB", "建设" }
	};

	/** 各银行: logo, 名称, 账单标题关键字, 发件地址, 图标字, 客服电话。 */
	public static String[][] DEBITFILTER = CityTable.cities;

	/** 邮箱: 编号, 域名, POP 服务器, 端口, SSL 端口 ("n" 为不用 SSL)。第 0 项表示未选。 */
	public static String[][] EMAILLIST = {
		{ "0", "请选择", "", "", "" },
		{ "1", "qq.com", "pop.qq.com", "110", "995" },
		{ "2", "163.com", "pop.163.com", "110", "995" },
		{ "3", "126.com", "pop.126.com", "110", "995" },
		{ "4", "sina.com", "pop.sina.com", "110", "995" },
		{ "5", "sohu.com", "pop3.sohu.com", "110", "995" },
		{ "6", "139.com", "pop.139.com", "110", "995" },
		{ "7", "yeah.net", "pop.yeah.net", "110", "995" },
		{ "8", "foxmail.com", "pop.qq.com", "110", "995" },
		{ "9", "hotmail.com", "pop3.live.com", "995", "995" },
		{ "10", "gmail.com", "pop.gmail.com", "995", "995" },
		{ "11", "189.cn", "pop.189.cn", "110", "n" }
	};

	/** 卡 BIN 表，每项 ";BIN,类型 (0 信用卡 1 借记卡),银行,卡号长度;"。 */
	public static String target = ";439188,0,招商银行,16;;439225,0,招商银行,16;;439227,0,招商银行,16;;479228,0,招商银行,16;;521302,0,招商银行,16;;55253"
			+ "4,0,招商银行,16;;622575,0,招商银行,16;;622576,0,招商银行,16;;356885,0,招商银行,16;;622588,1,招商银行,16;;621483,1,招商"
			+ "银行,16;;622609,1,招商银行,16;;622155,0,平安银行,16;;622156,0,平安银行,16;;528020,0,平安银行,16;;531659,0,平安银行,16;"
			+ ";622298,1,平安银行,19;;621626,1,平安银行,19;;623058,1,平安银行,19;;409666,0,中国银行,16;;438088,0,中国银行,16;;51231"
			+ "5,0,中国银行,16;;518378,0,中国银行,16;;622760,0,中国银行,16;;625905,0,中国银行,16;;621661,1,中国银行,19;;621660,1,中国"
			+ "银行,19;;601382,1,中国银行,19;;456351,1,中国银行,19;;621785,1,中国银行,19;;376968,0,中信银行,15;;433667,0,中信银行,16;"
			+ ";404158,0,中信银行,16;;518212,0,中信银行,16;;622918,0,中信银行,16;;622919,0,中信银行,16;;621771,1,中信银行,16;;62269"
			+ "0,1,中信银行,16;;622691,1,中信银行,16;;433670,1,中信银行,16;;523959,0,华夏银行,16;;528708,0,华夏银行,16;;622637,0,华夏"
			+ "银行,16;;622638,0,华夏银行,16;;622630,1,华夏银行,16;;622631,1,华夏银行,16;;622632,1,华夏银行,16;;377155,0,民生银行,15;"
			+ ";407405,0,民生银行,16;;421869,0,民生银行,16;;517636,0,民生银行,16;;528948,0,民生银行,16;;622600,0,民生银行,16;;62260"
			+ "1,0,民生银行,16;;622622,1,民生银行,16;;622615,1,民生银行,16;;415599,1,民生银行,16;;456418,0,浦发银行,16;;498451,0,浦发"
			+ "银行,16;;515672,0,浦发银行,16;;517650,0,浦发银行,16;;622276,0,浦发银行,16;;622277,0,浦发银行,16;;622521,1,浦发银行,16;"
			+ ";622522,1,浦发银行,16;;622516,1,浦发银行,16;;458123,0,交通银行,16;;458124,0,交通银行,16;;520169,0,交通银行,16;;52189"
			+ "9,0,交通银行,16;;622250,0,交通银行,16;;622251,0,交通银行,16;;622262,1,交通银行,19;;622260,1,交通银行,19;;405512,1,交通"
			+ "银行,17;;406365,0,广发银行,16;;436768,0,广发银行,16;;491032,0,广发银行,16;;518364,0,广发银行,16;;622555,0,广发银行,16;"
			+ ";622556,0,广发银行,16;;622568,1,广发银行,19;;621462,1,广发银行,19;;427018,0,工商银行,16;;427020,0,工商银行,16;;43812"
			+ "5,0,工商银行,16;;451804,0,工商银行,16;;489734,0,工商银行,16;;524091,0,工商银行,16;;622230,0,工商银行,16;;625330,0,工商"
			+ "银行,16;;622202,1,工商银行,19;;622208,1,工商银行,19;;621226,1,工商银行,19;;621558,1,工商银行,19;;955880,1,工商银行,19;"
			+ ";403361,0,农业银行,16;;404117,0,农业银行,16;;491020,0,农业银行,16;;519412,0,农业银行,16;;622836,0,农业银行,16;;62283"
			+ "7,0,农业银行,16;;625996,0,农业银行,16;;622848,1,农业银行,19;;622845,1,农业银行,19;;622846,1,农业银行,19;;622812,0,邮储"
			+ "银行,16;;622810,0,邮储银行,16;;625919,0,邮储银行,16;;621799,1,邮储银行,19;;621096,1,邮储银行,19;;621098,1,邮储银行,19;"
			+ ";622188,1,邮储银行,19;;356837,0,光大银行,16;;406254,0,光大银行,16;;486497,0,光大银行,16;;622655,0,光大银行,16;;62265"
			+ "7,0,光大银行,16;;625975,0,光大银行,16;;622660,1,光大银行,16;;622662,1,光大银行,16;;621489,1,光大银行,16;;451289,0,兴业"
			+ "银行,16;;486493,0,兴业银行,16;;523036,0,兴业银行,16;;622901,0,兴业银行,16;;622902,0,兴业银行,16;;625960,0,兴业银行,16;"
			+ ";622909,1,兴业银行,18;;622908,1,兴业银行,18;;438588,1,兴业银行,18;;522001,0,北京银行,16;;622163,0,北京银行,16;;62285"
			+ "3,0,北京银行,16;;602969,1,北京银行,16;;621030,1,北京银行,16;;621468,1,北京银行,16;;436728,0,建设银行,16;;453242,0,建设"
			+ "银行,16;;491031,0,建设银行,16;;524094,0,建设银行,16;;544033,0,建设银行,16;;622725,0,建设银行,16;;625955,0,建设银行,16;"
			+ ";436742,1,建设银行,19;;622700,1,建设银行,19;;621700,1,建设银行,19;;622280,1,建设银行,19;";
}
