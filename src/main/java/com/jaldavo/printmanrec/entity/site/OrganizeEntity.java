/*
 * Holds one organization record as a flat set of values: public String and int fields, each with a
 * getter and a setter that read or assign it directly, plus a toString that prints every field.
 * Values can arrive through the setters or by writing the public fields directly. Both paths touch
 * the same storage, and nothing runs on assignment, so no field is validated, derived from
 * another, or kept in step with a related one. A fresh instance has every String null and every
 * int 0 until something assigns it. Related names, codes and ids, such as those for a parent, a
 * financial center or a transfer center, are separate fields, so whoever changes one must change
 * the others. Every field is a String or an int, so standard Java serialization can write an
 * instance without extra handling.
 */
package com.jaldavo.printmanrec.entity.site;

import java.io.Serializable;

/**
 * Implements Serializable but declares no serialVersionUID, so the JVM computes the stream
 * identifier from the class's structure. Adding, removing or retyping a field changes that
 * identifier, and a stream written before such a change will not read back into the new class; it
 * fails with InvalidClassException. No constructor is declared, so only the implicit no-argument
 * one exists, and every value must be filled in afterwards through setters or direct field writes.
 */
public class OrganizeEntity implements Serializable {
    /**
     * 机构地址
     */
    public String Address;
    /**
     * 货款代收代付限额
     */
    public int AgentMoneyLimited;
    /**
     * 同意人数
     */
    public int Agree;
    /**
     * 是否允许代收货款
     */
    public int AllowAgentMoney;
    /**
     * 允许到付吗？
     */
    public int AllowToPayment;
    /**
     * 所属区域
     */
    public String Area;
    /**
     * 开户行
     */
    public String Bank;
    /**
     * 开户账号
     */
    public String BankAccount;
    /**
     * 大区
     */
    public String BigArea;


    /**
     * 账单平衡机构
     */
    public String BillBalanceSite;
    /**
     * 账单平衡机构代码
     */
    public String BillBalanceSiteCode;
    /**
     * 账单平衡机构内码
     */
    public String BillBalanceSiteId;
    /**
     * 出账规则
     */
    public int BillRules;
    /**
     * 账单是否补贴
     */
    public int BillSubsidy;
    /**
     * 营业电话
     */
    public String BusinessPhone;

    /**
     * 揽件时控制提成中出去货款费用
     */
    public int CalculateComeFee;

    /**
     * Sits beside CalculateComeFee but is set and read on its own; changing one never changes the
     * other. Like every int here it reads 0 on a fresh instance, so an unset value and an explicit
     * 0 look the same.
     */
    public int CalculateReceiveFee;

    /**
     * 车辆费用
     */
    public int CarFee;
    /**
     * A String that stays null until assigned; nothing here restricts its length, format or
     * content.
     */
    public String CategoryCode;
    /**
     * 市
     */
    public String City;
    /**
     * Identifier paired with City. The two are assigned by separate setters, so nothing here keeps
     * the name and the id pointing at the same place. A caller that updates only City leaves the
     * old CityId in place.
     */
    public String CityId;
    /**
     * 机构代码
     */
    public String Code;
    /**
     * 公司代码
     */
    public String CompanyCode;
    /**
     * 公司内码
     */
    public String CompanyId;
    /**
     * 公司名称
     */
    public String CompanyName;
    /**
     * 投诉电话
     */
    public String ComplaintPhone;
    /**
     * 控制提成中是否包括子机构
     */
    public int ContainChildNodes;
    /**
     * 成本中心
     */
    public String CostCenter;
    /**
     * 成本中心代码
     */
    public String CostCenterCode;
    /**
     * 成本中心内码
     */
    public String CostCenterId;
    /**
     * 国家
     */
    public String Country;
    /**
     * Paired with Country in the same loose way as CityId with City: each is set independently and
     * may disagree with the other.
     */
    public String CountryId;
    /**
     * 创建用名称
     */
    public String CreateBy;
    /**
     * 创建用名称-国际件
     */
    public String CreateBy_ExPress;
    /**
     * The creation time is kept as text; this class neither parses nor checks its format. Sorting
     * or comparing by it as a String orders by characters, not by time, unless every writer uses
     * one fixed-width, most-significant-first layout.
     */
    public String CreateOn;
    /**
     * A separate field from CreateOn; setting one never touches the other, so the two may hold
     * different values or one may stay null.
     */
    public String CreateOn_ExPress;
    /**
     * Holds the creating user's id as text, separate from the CreateBy name above it; nothing
     * links the two.
     */
    public String CreateUserId;
    /**
     * The _ExPress counterpart of CreateUserId, stored and assigned independently of it and of the
     * other _ExPress fields.
     */
    public String CreateUserId_ExPress;

    /**
     * 币种
     */
    public String Currency;
    /**
     * 默认发货地(快件路单发货地)
     */
    public String DefaultSendPlace;
    /**
     * An int code with no range enforced by the setter; a fresh instance reports 0, the same as an
     * explicit 0.
     */
    public int DeletionStateCode;
    /**
     * 机构描述
     */
    public String Description;

    /**
     * Free text kept beside the numeric DispatchOutRangeFee and DispatchRangeFee fields; it is not
     * derived from them and is not refreshed when they change.
     */
    public String DispatchMoneyDesc;
    /**
     * 超出范围派费
     */
    public int DispatchOutRangeFee;
    /**
     * 机构派件区域
     */
    public String DispatchRange;
    /**
     * 派费(元)
     */
    public int DispatchRangeFee;
    /**
     * 派件路线
     */
    public String DispatchRoad;
    /**
     * 派件时限
     */
    public String DispatchTimeLimit;
    /**
     * 区县
     */
    public String District;
    /**
     * Paired with District the same way CityId is paired with City: two independent fields that
     * can drift apart.
     */
    public String DistrictId;
    /**
     * 紧急电话
     */
    public String EmergencyCall;
    /**
     * 是否有效
     */
    public int Enabled;
    /**
     * 二段码
     */
    public String ErDuanMa;
    /**
     * 扩展功能标识
     */
    public String ExtendedFunctionIdentifier;
    /**
     * 传真
     */
    public String Fax;
    /**
     * 特征码
     */
    public String FeatureCode;
    /**
     * 财务中心
     */
    public String FinancialCenter;
    /**
     * 财务中心代码
     */
    public String FinancialCenterCode;
    /**
     * 财务中心内码
     */
    public String FinancialCenterId;
    /**
     * 首拜访时间
     */
    public String FirstVisit;
    /**
     * 公司全称
     */
    public String FullName;
    /**
     * 货款中心
     */
    public String GoodsPayFinancialCenter;
    /**
     * 货款中心内码
     */
    public String GoodsPayFinancialCenterId;
    /**
     * 内码
     */
    public String Id;
    /**
     * 内部电话
     */
    public String InnerPhone;
    /**
     * 内部派发
     */
    public String InternalDispatch;
    /**
     * 互联网IP地址
     */
    public String IPAddress;
    /**
     * 账单是否核对交接
     */
    public int IsCheckBalance;
    /**
     * 是否启用ERP接口
     */
    public int IsErpOpen;
    /**
     * 是否货款中心
     */
    public String IsGoodsPayFinancialCenter;
    /**
     * 是否网点中心部(sys)
     */
    public int IsInnerOrganize;

    /**
     * An int flag rather than a boolean, so readers compare it with a number. The setter accepts
     * any int, which means values other than 0 and 1 can be stored and must be handled by whoever
     * reads it.
     */
    public int IsReceiveComplain;


    /**
     * The same int-as-flag pattern as IsReceiveComplain, with no link between the two flags.
     */
    public int IsReceiveOrder;

    /**
     * An int flag whose value this class never checks. Note that several transfer-center name,
     * code and id fields further down are kept separately and are not cleared or filled when this
     * changes.
     */
    public int IsTransferCenter;

    /**
     * Another int flag; it is independent of IsTransferCenter, so any combination of the two
     * values can be stored.
     */
    public int IsTransferFee;
    /**
     * 是否二级财务中心
     */
    public String IsTwoFinancialCenter;
    /**
     * 加盟方式
     */
    public String JoiningMethods;
    /**
     * 末次拜访时间
     */
    public String LastVisit;
    /**
     * 层级
     */
    public int Layer;
    /**
     * 二级中转中心
     */
    public String LevelTwoTransferCenter;
    /**
     * 二级中转中心代码
     */
    public String LevelTwoTransferCenterCode;
    /**
     * 二级中转中心内码
     */
    public String LevelTwoTransferCenterId;
    /**
     * 二级中转费用
     */
    public int LevelTwoTransferFee;
    /**
     * 登入次数
     */
    public int LogonCount;
    /**
     * 管理科
     */
    public String ManageId;
    /**
     * 经营类别
     */
    public String ManagementStyle;
    /**
     * 管理科
     */
    public String ManageName;
    /**
     * 片区经理
     */
    public String Manager;
    /**
     * 片区经理手机
     */
    public String ManagerMobile;
    /**
     * 片区经理电话
     */
    public String ManagerPhone;
    /**
     * 片区经理QQ
     */
    public String ManagerQQ;
    /**
     * 负责人
     */
    public String Master;
    /**
     * 负责人内码
     */
    public String MasterId;
    /**
     * 负责人手机
     */
    public String MasterMobile;
    /**
     * 负责人座机
     */
    public String MasterPhone;
    /**
     * 负责人QQ
     */
    public String MasterQQ;
    /**
     * 收件允许的最高金额
     */
    public int MaxCollectionPayment;
    /**
     * The name of the last modifier, as text. It is not tied to ModifiedUserId below, so the pair
     * can disagree.
     */
    public String ModifiedBy;
    /**
     * The _ExPress counterpart of ModifiedBy, assigned separately; updating ModifiedBy leaves this
     * unchanged.
     */
    public String ModifiedBy_ExPress;
    /**
     * A modification time held as a String, with the same unparsed, unchecked format as CreateOn.
     * Nothing here guarantees that it is later than CreateOn.
     */
    public String ModifiedOn;
    /**
     * The _ExPress modification time, independent of ModifiedOn.
     */
    public String ModifiedOn_ExPress;
    /**
     * A third modification stamp, separate from ModifiedOn and ModifiedOn_ExPress; none of the
     * three is derived from the others.
     */
    public String ModifiedOn_Statistics;
    /**
     * The modifier's id as text, paired loosely with ModifiedBy.
     */
    public String ModifiedUserId;
    /**
     * The _ExPress counterpart of ModifiedUserId, completing the set of parallel _ExPress audit
     * fields that each get their own accessor pair.
     */
    public String ModifiedUserId_ExPress;

    /**
     * 内部到付件的收件票数限额
     */
    public int NeibuLimitCollectedTicket;
    /**
     * 不派范围
     */
    public String NotDispatchRange;
    /**
     * 反对人数
     */
    public int Oppose;
    /**
     * 外部电话
     */
    public String OuterPhone;
    /**
     * 上级机构代码
     */
    public String ParentCode;
    /**
     * 上级机构内码
     */
    public String ParentId;
    /**
     * 上级机构
     */
    public String ParentName;
    /**
     * 邮编
     */
    public String PostalCode;
    /**
     * 私有的备注
     */
    public String PrivateRemark;
    /**
     * 省
     */
    public String Province;
    /**
     * 省ID
     */
    public String ProvinceId;
    /**
     * 省属网点
     */
    public String ProvinceSite;
    /**
     * 省属网点代码
     */
    public String ProvinceSiteCode;
    /**
     * 省属网点内码
     */
    public String ProvinceSiteId;
    /**
     * 公共的备注
     */
    public String PublicRemark;
    /**
     * 快速检索
     */
    public String QuickQuery;
    /**
     * 派件未到付提成(百分比)
     */
    public int RateReturnDispatchToPay;
    /**
     * 直寄未到按收点提成(百分比)
     */
    public int RateSendToPay;
    /**
     * 到付机构提成(百分比)
     */
    public int RateToPay;
    /**
     * 超区邮件 1 有，0无
     */
    public int ScanSelect;
    /**
     * 自助服务点的MAC地址
     */
    public String SelfServicePoints;
    /**
     * 超区航空件 1 有，0无
     */
    public int SendAir;
    /**
     * 超区陆运件 1 有，0无
     */
    public int SendFee;
    /**
     * 经理
     */
    public String ServiceManager;
    /**
     * 经理内码
     */
    public String ServiceManagerId;
    /**
     * 经理手机
     */
    public String ServiceManagerMobile;
    /**
     * 经理座机
     */
    public String ServiceManagerPhone;
    /**
     * 经理QQ
     */
    public String ServiceManagerQQ;
    /**
     * 简称
     */
    public String ShortName;
    /**
     * 显示的用户数量
     */
    public int ShowCount;
    /**
     * 简拼
     */
    public String SimpleSpelling;
    /**
     * 机构区域类型
     */
    public int SiteAreaType;
    /**
     * 网点数据码
     */
    public String SiteDataCode;
    /**
     * 网点代号
     */
    public String SiteFilePrefix;
    /**
     * An int with no range or default other than 0; any ordering or priority logic built on it
     * lives outside this class.
     */
    public int SitePrior;
    /**
     * 网点属性
     */
    public int SiteProperty;
    /**
     * 网点电话
     */
    public String SiteTelephone;
    /**
     * A plain int with no ordering logic here. A fresh instance carries 0, so records never
     * assigned a value sort together with those explicitly set to 0.
     */
    public int SortCode;
    /**
     * 标准代码
     */
    public String StandardCode;
    /**
     * 标准名称
     */
    public String StandardName;
    /**
     * 垫付运费允许额度
     */
    public int StateAdvancePayment;
    /**
     * 网点名称
     */
    public String StatisticalName;
    /**
     * 街道
     */
    public String Street;
    /**
     * 街道内码
     */
    public String StreetId;
    /**
     * 淘宝归属机构
     */
    public String TaoBaoSite;
    /**
     * 淘宝归属机构代码
     */
    public String TaoBaoSiteCode;
    /**
     * 淘宝归属机构内码
     */
    public String TaoBaoSiteId;
    /**
     * 一级中转中心代码
     */
    public String TransferCenterCodeFirst;
    /**
     * 二级中转中心代码
     */
    public String TransferCenterCodeSecond;
    /**
     * 三级中转中心代码
     */
    public String TransferCenterCodeThree;
    /**
     * 一级中转中心
     */
    public String TransferCenterFirst;
    /**
     * 一级中转中心内码
     */
    public String TransferCenterIdFirst;
    /**
     * 二级中转中心内码
     */
    public String TransferCenterIdSecond;
    /**
     * 三级中转中心内码
     */
    public String TransferCenterIdThree;
    /**
     * 二级中转中心
     */
    public String TransferCenterSecond;
    /**
     * 三级中转中心
     */
    public String TransferCenterThree;
    /**
     * 二级财务中心
     */
    public String TwoFinancialCenter;
    /**
     * 二级财务中心代码
     */
    public String TwoFinancialCenterCode;
    /**
     * 二级财务中心内码
     */
    public String TwoFinancialCenterId;
    /**
     * 用户数量
     */
    public int UserCount;
    /**
     * 用户在线人数
     */
    public int UserOnline;
    /**
     * 外部到付件的收件票数限额
     */
    public int WaibuLimitCollectedTicket;
    /**
     * 超资金流向预警值
     */
    public int WarningAmount;
    /**
     * 机构网址
     */
    public String Web;
    /**
     * 网点网站是否有效
     */
    public int WebEnabled;
    /**
     * 网站名称
     */
    public String WebSiteName;
    /**
     * 运费系数(％)
     */
    public int WeightRatio;

    /**
     * Each getter returns its field as stored, with no copy and no default substitution, so a
     * never-set String comes back as null. Because the field is public, a value written directly
     * to Address is visible here at once.
     */
    public String getAddress() {
        return Address;
    }

    /**
     * Each setter assigns its argument as it is. A null, empty or very long string is accepted and
     * nothing is trimmed. The parameter name differs from the field only in case, which is why no
     * this. prefix is needed here.
     */
    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Returns the int field as stored; 0 means either an explicit 0 or a value never assigned, and
     * the class cannot tell them apart.
     */
    public int getAgentMoneyLimited() {
        return AgentMoneyLimited;
    }

    /**
     * A negative or zero limit is stored unchanged; whether 0 means no limit or no allowance is up
     * to the code that reads it.
     */
    public void setAgentMoneyLimited(int agentMoneyLimited) {
        AgentMoneyLimited = agentMoneyLimited;
    }

    /**
     * Agree is a standalone count. It is not summed with Oppose or checked against UserCount, and
     * no method here increments it.
     */
    public int getAgree() {
        return Agree;
    }

    /**
     * Replaces the count outright. Adding one is a get followed by a set, which is not atomic if
     * two threads update the same instance.
     */
    public void setAgree(int agree) {
        Agree = agree;
    }

    /**
     * An int used as a yes or no value. The setter below takes any int, so a reader should decide
     * how to treat a value such as 2.
     */
    public int getAllowAgentMoney() {
        return AllowAgentMoney;
    }

    public void setAllowAgentMoney(int allowAgentMoney) {
        AllowAgentMoney = allowAgentMoney;
    }

    /**
     * The same int-as-flag convention as getAllowAgentMoney, and independent of it.
     */
    public int getAllowToPayment() {
        return AllowToPayment;
    }

    public void setAllowToPayment(int allowToPayment) {
        AllowToPayment = allowToPayment;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getBank() {
        return Bank;
    }

    public void setBank(String bank) {
        Bank = bank;
    }

    /**
     * Returns the account text exactly as stored. The same value also appears in toString output.
     */
    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public String getBigArea() {
        return BigArea;
    }

    public void setBigArea(String bigArea) {
        BigArea = bigArea;
    }

    /**
     * BillBalanceSite, BillBalanceSiteCode and BillBalanceSiteId describe one related site but are
     * three separate fields. Replacing the site through one setter leaves the other two holding
     * the old site's code and id.
     */
    public String getBillBalanceSite() {
        return BillBalanceSite;
    }

    public void setBillBalanceSite(String billBalanceSite) {
        BillBalanceSite = billBalanceSite;
    }

    public String getBillBalanceSiteCode() {
        return BillBalanceSiteCode;
    }

    /**
     * Sets only the code. The name and id fields for the same site are untouched, so callers
     * update all three together.
     */
    public void setBillBalanceSiteCode(String billBalanceSiteCode) {
        BillBalanceSiteCode = billBalanceSiteCode;
    }

    public String getBillBalanceSiteId() {
        return BillBalanceSiteId;
    }

    public void setBillBalanceSiteId(String billBalanceSiteId) {
        BillBalanceSiteId = billBalanceSiteId;
    }

    /**
     * An int rule selector whose allowed values are not listed or checked anywhere in this class.
     */
    public int getBillRules() {
        return BillRules;
    }

    public void setBillRules(int billRules) {
        BillRules = billRules;
    }

    public int getBillSubsidy() {
        return BillSubsidy;
    }

    public void setBillSubsidy(int billSubsidy) {
        BillSubsidy = billSubsidy;
    }

    public String getBusinessPhone() {
        return BusinessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        BusinessPhone = businessPhone;
    }

    public int getCalculateComeFee() {
        return CalculateComeFee;
    }

    public void setCalculateComeFee(int calculateComeFee) {
        CalculateComeFee = calculateComeFee;
    }

    /**
     * Independent of getCalculateComeFee; each returns its own field.
     */
    public int getCalculateReceiveFee() {
        return CalculateReceiveFee;
    }

    public void setCalculateReceiveFee(int calculateReceiveFee) {
        CalculateReceiveFee = calculateReceiveFee;
    }

    public int getCarFee() {
        return CarFee;
    }

    public void setCarFee(int carFee) {
        CarFee = carFee;
    }

    /**
     * Returns null until a category code is assigned, because this class supplies no default.
     */
    public String getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        CategoryCode = categoryCode;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    /**
     * Returns the organization's own code. It is not checked against ParentCode, so a record can
     * name itself as its parent.
     */
    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * CompanyCode, CompanyId and CompanyName are set separately and can disagree after a partial
     * update.
     */
    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getComplaintPhone() {
        return ComplaintPhone;
    }

    public void setComplaintPhone(String complaintPhone) {
        ComplaintPhone = complaintPhone;
    }

    /**
     * An int switch with no range check. It does not affect any other getter here, because no
     * method reads another field.
     */
    public int getContainChildNodes() {
        return ContainChildNodes;
    }

    public void setContainChildNodes(int containChildNodes) {
        ContainChildNodes = containChildNodes;
    }

    /**
     * The first of a cost-center name, code and id trio, each with its own setter and no shared
     * update.
     */
    public String getCostCenter() {
        return CostCenter;
    }

    public void setCostCenter(String costCenter) {
        CostCenter = costCenter;
    }

    public String getCostCenterCode() {
        return CostCenterCode;
    }

    public void setCostCenterCode(String costCenterCode) {
        CostCenterCode = costCenterCode;
    }

    public String getCostCenterId() {
        return CostCenterId;
    }

    public void setCostCenterId(String costCenterId) {
        CostCenterId = costCenterId;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getCountryId() {
        return CountryId;
    }

    public void setCountryId(String countryId) {
        CountryId = countryId;
    }

    /**
     * The creator's name is independent of CreateUserId, and both are free text here.
     */
    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    /**
     * Under JavaBeans naming the property exposed by this getter is createBy_ExPress, because get
     * is stripped and only the first letter is lowered. A tool that reads fields instead sees
     * CreateBy_ExPress.
     */
    public String getCreateBy_ExPress() {
        return CreateBy_ExPress;
    }

    public void setCreateBy_ExPress(String createBy_ExPress) {
        CreateBy_ExPress = createBy_ExPress;
    }

    /**
     * Returns the creation time text unparsed; a null here means it was never set, not that
     * parsing failed.
     */
    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String createOn) {
        CreateOn = createOn;
    }

    public String getCreateOn_ExPress() {
        return CreateOn_ExPress;
    }

    public void setCreateOn_ExPress(String createOn_ExPress) {
        CreateOn_ExPress = createOn_ExPress;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    public String getCreateUserId_ExPress() {
        return CreateUserId_ExPress;
    }

    public void setCreateUserId_ExPress(String createUserId_ExPress) {
        CreateUserId_ExPress = createUserId_ExPress;
    }

    /**
     * Free text; no currency code format is enforced.
     */
    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getDefaultSendPlace() {
        return DefaultSendPlace;
    }

    public void setDefaultSendPlace(String defaultSendPlace) {
        DefaultSendPlace = defaultSendPlace;
    }

    /**
     * Returns the stored int; interpreting particular values as deleted is left to callers.
     */
    public int getDeletionStateCode() {
        return DeletionStateCode;
    }

    public void setDeletionStateCode(int deletionStateCode) {
        DeletionStateCode = deletionStateCode;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Descriptive text only. It is not recomputed when the fee fields change.
     */
    public String getDispatchMoneyDesc() {
        return DispatchMoneyDesc;
    }

    public void setDispatchMoneyDesc(String dispatchMoneyDesc) {
        DispatchMoneyDesc = dispatchMoneyDesc;
    }

    /**
     * Stored as int, so only whole amounts fit. A fractional amount must be rounded or scaled by
     * the caller before it is set.
     */
    public int getDispatchOutRangeFee() {
        return DispatchOutRangeFee;
    }

    public void setDispatchOutRangeFee(int dispatchOutRangeFee) {
        DispatchOutRangeFee = dispatchOutRangeFee;
    }

    public String getDispatchRange() {
        return DispatchRange;
    }

    public void setDispatchRange(String dispatchRange) {
        DispatchRange = dispatchRange;
    }

    /**
     * Whole-number fee, like getDispatchOutRangeFee; the two are not compared or combined here.
     */
    public int getDispatchRangeFee() {
        return DispatchRangeFee;
    }

    public void setDispatchRangeFee(int dispatchRangeFee) {
        DispatchRangeFee = dispatchRangeFee;
    }

    public String getDispatchRoad() {
        return DispatchRoad;
    }

    public void setDispatchRoad(String dispatchRoad) {
        DispatchRoad = dispatchRoad;
    }

    public String getDispatchTimeLimit() {
        return DispatchTimeLimit;
    }

    public void setDispatchTimeLimit(String dispatchTimeLimit) {
        DispatchTimeLimit = dispatchTimeLimit;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(String districtId) {
        DistrictId = districtId;
    }

    public String getEmergencyCall() {
        return EmergencyCall;
    }

    public void setEmergencyCall(String emergencyCall) {
        EmergencyCall = emergencyCall;
    }

    /**
     * An int, so a caller writes a comparison such as getEnabled() != 0 rather than using it
     * directly as a condition; this class fixes no meaning for values other than 0.
     */
    public int getEnabled() {
        return Enabled;
    }

    public void setEnabled(int enabled) {
        Enabled = enabled;
    }

    /**
     * Returns the stored text with no length or character checks.
     */
    public String getErDuanMa() {
        return ErDuanMa;
    }

    public void setErDuanMa(String erDuanMa) {
        ErDuanMa = erDuanMa;
    }

    public String getExtendedFunctionIdentifier() {
        return ExtendedFunctionIdentifier;
    }

    public void setExtendedFunctionIdentifier(String extendedFunctionIdentifier) {
        ExtendedFunctionIdentifier = extendedFunctionIdentifier;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getFeatureCode() {
        return FeatureCode;
    }

    public void setFeatureCode(String featureCode) {
        FeatureCode = featureCode;
    }

    /**
     * First of the financial-center name, code and id trio. As with the bill-balance site, each
     * has its own setter and none updates the others.
     */
    public String getFinancialCenter() {
        return FinancialCenter;
    }

    public void setFinancialCenter(String financialCenter) {
        FinancialCenter = financialCenter;
    }

    public String getFinancialCenterCode() {
        return FinancialCenterCode;
    }

    public void setFinancialCenterCode(String financialCenterCode) {
        FinancialCenterCode = financialCenterCode;
    }

    public String getFinancialCenterId() {
        return FinancialCenterId;
    }

    public void setFinancialCenterId(String financialCenterId) {
        FinancialCenterId = financialCenterId;
    }

    public String getFirstVisit() {
        return FirstVisit;
    }

    public void setFirstVisit(String firstVisit) {
        FirstVisit = firstVisit;
    }

    /**
     * FullName, ShortName, StandardName and StatisticalName are separate strings; none is derived
     * from another.
     */
    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    /**
     * Name of the center; its id is held in GoodsPayFinancialCenterId and no code field is kept
     * alongside it here.
     */
    public String getGoodsPayFinancialCenter() {
        return GoodsPayFinancialCenter;
    }

    public void setGoodsPayFinancialCenter(String goodsPayFinancialCenter) {
        GoodsPayFinancialCenter = goodsPayFinancialCenter;
    }

    public String getGoodsPayFinancialCenterId() {
        return GoodsPayFinancialCenterId;
    }

    public void setGoodsPayFinancialCenterId(String goodsPayFinancialCenterId) {
        GoodsPayFinancialCenterId = goodsPayFinancialCenterId;
    }

    /**
     * The record's id as a String. equals and hashCode are not overridden, so two instances with
     * the same Id are still unequal objects in collections.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getInnerPhone() {
        return InnerPhone;
    }

    public void setInnerPhone(String innerPhone) {
        InnerPhone = innerPhone;
    }

    public String getInternalDispatch() {
        return InternalDispatch;
    }

    public void setInternalDispatch(String internalDispatch) {
        InternalDispatch = internalDispatch;
    }

    /**
     * Under the JavaBeans decapitalize rule a name whose first two letters are both uppercase
     * keeps its case, so the property read through this getter is IPAddress, not iPAddress.
     */
    public String getIPAddress() {
        return IPAddress;
    }

    /**
     * The parameter has exactly the field's name and shadows it, so this. is required. Without it
     * the line would assign the parameter to itself and the field would keep its old value.
     */
    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    /**
     * Returns the int flag as stored; no other field depends on it.
     */
    public int getIsCheckBalance() {
        return IsCheckBalance;
    }

    public void setIsCheckBalance(int isCheckBalance) {
        IsCheckBalance = isCheckBalance;
    }

    /**
     * An int flag with no effect inside this class.
     */
    public int getIsErpOpen() {
        return IsErpOpen;
    }

    public void setIsErpOpen(int isErpOpen) {
        IsErpOpen = isErpOpen;
    }

    /**
     * Unlike most Is- fields this one is a String, so callers compare it with equals and must
     * handle null; a test written for the int flags will not compile against it.
     */
    public String getIsGoodsPayFinancialCenter() {
        return IsGoodsPayFinancialCenter;
    }

    public void setIsGoodsPayFinancialCenter(String isGoodsPayFinancialCenter) {
        IsGoodsPayFinancialCenter = isGoodsPayFinancialCenter;
    }

    /**
     * An int flag, unlike the String-typed getIsGoodsPayFinancialCenter just above.
     */
    public int getIsInnerOrganize() {
        return IsInnerOrganize;
    }

    public void setIsInnerOrganize(int isInnerOrganize) {
        IsInnerOrganize = isInnerOrganize;
    }

    public int getIsReceiveComplain() {
        return IsReceiveComplain;
    }

    public void setIsReceiveComplain(int isReceiveComplain) {
        IsReceiveComplain = isReceiveComplain;
    }

    public int getIsReceiveOrder() {
        return IsReceiveOrder;
    }

    public void setIsReceiveOrder(int isReceiveOrder) {
        IsReceiveOrder = isReceiveOrder;
    }

    public int getIsTransferCenter() {
        return IsTransferCenter;
    }

    public void setIsTransferCenter(int isTransferCenter) {
        IsTransferCenter = isTransferCenter;
    }

    public int getIsTransferFee() {
        return IsTransferFee;
    }

    public void setIsTransferFee(int isTransferFee) {
        IsTransferFee = isTransferFee;
    }

    /**
     * Also a String flag, paired with TwoFinancialCenter, TwoFinancialCenterCode and
     * TwoFinancialCenterId, which are not cleared or filled when it changes.
     */
    public String getIsTwoFinancialCenter() {
        return IsTwoFinancialCenter;
    }

    public void setIsTwoFinancialCenter(String isTwoFinancialCenter) {
        IsTwoFinancialCenter = isTwoFinancialCenter;
    }

    /**
     * Free text with no fixed set of allowed values here.
     */
    public String getJoiningMethods() {
        return JoiningMethods;
    }

    public void setJoiningMethods(String joiningMethods) {
        JoiningMethods = joiningMethods;
    }

    /**
     * The visit times are Strings, independent of each other; nothing checks that LastVisit is not
     * earlier than FirstVisit.
     */
    public String getLastVisit() {
        return LastVisit;
    }

    public void setLastVisit(String lastVisit) {
        LastVisit = lastVisit;
    }

    /**
     * An int depth or level with no link to ParentId; setting a parent does not recompute it.
     */
    public int getLayer() {
        return Layer;
    }

    public void setLayer(int layer) {
        Layer = layer;
    }

    /**
     * The name of a level-two transfer center, separate from TransferCenterSecond further down;
     * the class does not keep the two in step.
     */
    public String getLevelTwoTransferCenter() {
        return LevelTwoTransferCenter;
    }

    public void setLevelTwoTransferCenter(String levelTwoTransferCenter) {
        LevelTwoTransferCenter = levelTwoTransferCenter;
    }

    public String getLevelTwoTransferCenterCode() {
        return LevelTwoTransferCenterCode;
    }

    public void setLevelTwoTransferCenterCode(String levelTwoTransferCenterCode) {
        LevelTwoTransferCenterCode = levelTwoTransferCenterCode;
    }

    public String getLevelTwoTransferCenterId() {
        return LevelTwoTransferCenterId;
    }

    public void setLevelTwoTransferCenterId(String levelTwoTransferCenterId) {
        LevelTwoTransferCenterId = levelTwoTransferCenterId;
    }

    /**
     * Whole-number fee stored as int; no range is enforced.
     */
    public int getLevelTwoTransferFee() {
        return LevelTwoTransferFee;
    }

    public void setLevelTwoTransferFee(int levelTwoTransferFee) {
        LevelTwoTransferFee = levelTwoTransferFee;
    }

    /**
     * Replaced wholesale by the setter. There is no increment method, so counting a login is a
     * read followed by a write.
     */
    public int getLogonCount() {
        return LogonCount;
    }

    public void setLogonCount(int logonCount) {
        LogonCount = logonCount;
    }

    /**
     * ManageId and ManageName are assigned independently and may refer to different entries after
     * a partial update.
     */
    public String getManageId() {
        return ManageId;
    }

    public void setManageId(String manageId) {
        ManageId = manageId;
    }

    public String getManagementStyle() {
        return ManagementStyle;
    }

    public void setManagementStyle(String managementStyle) {
        ManagementStyle = managementStyle;
    }

    public String getManageName() {
        return ManageName;
    }

    public void setManageName(String manageName) {
        ManageName = manageName;
    }

    /**
     * The Manager name is stored separately from its mobile, phone and QQ fields, so replacing the
     * name leaves the old contact details in place.
     */
    public String getManager() {
        return Manager;
    }

    public void setManager(String manager) {
        Manager = manager;
    }

    public String getManagerMobile() {
        return ManagerMobile;
    }

    public void setManagerMobile(String managerMobile) {
        ManagerMobile = managerMobile;
    }

    public String getManagerPhone() {
        return ManagerPhone;
    }

    public void setManagerPhone(String managerPhone) {
        ManagerPhone = managerPhone;
    }

    public String getManagerQQ() {
        return ManagerQQ;
    }

    public void setManagerQQ(String managerQQ) {
        ManagerQQ = managerQQ;
    }

    /**
     * The Master contact group works like the Manager group: five independent strings, one of them
     * the MasterId.
     */
    public String getMaster() {
        return Master;
    }

    public void setMaster(String master) {
        Master = master;
    }

    public String getMasterId() {
        return MasterId;
    }

    public void setMasterId(String masterId) {
        MasterId = masterId;
    }

    public String getMasterMobile() {
        return MasterMobile;
    }

    public void setMasterMobile(String masterMobile) {
        MasterMobile = masterMobile;
    }

    public String getMasterPhone() {
        return MasterPhone;
    }

    public void setMasterPhone(String masterPhone) {
        MasterPhone = masterPhone;
    }

    public String getMasterQQ() {
        return MasterQQ;
    }

    public void setMasterQQ(String masterQQ) {
        MasterQQ = masterQQ;
    }

    /**
     * An int ceiling; 0 on a fresh instance, and negative values are stored as given.
     */
    public int getMaxCollectionPayment() {
        return MaxCollectionPayment;
    }

    public void setMaxCollectionPayment(int maxCollectionPayment) {
        MaxCollectionPayment = maxCollectionPayment;
    }

    /**
     * Text name of the last modifier, read straight from the public field.
     */
    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getModifiedBy_ExPress() {
        return ModifiedBy_ExPress;
    }

    public void setModifiedBy_ExPress(String modifiedBy_ExPress) {
        ModifiedBy_ExPress = modifiedBy_ExPress;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    /**
     * Independent of getModifiedOn; the two can hold different times.
     */
    public String getModifiedOn_ExPress() {
        return ModifiedOn_ExPress;
    }

    public void setModifiedOn_ExPress(String modifiedOn_ExPress) {
        ModifiedOn_ExPress = modifiedOn_ExPress;
    }

    /**
     * A third modification stamp with its own accessor pair, not derived from the other two.
     */
    public String getModifiedOn_Statistics() {
        return ModifiedOn_Statistics;
    }

    public void setModifiedOn_Statistics(String modifiedOn_Statistics) {
        ModifiedOn_Statistics = modifiedOn_Statistics;
    }

    public String getModifiedUserId() {
        return ModifiedUserId;
    }

    public void setModifiedUserId(String modifiedUserId) {
        ModifiedUserId = modifiedUserId;
    }

    public String getModifiedUserId_ExPress() {
        return ModifiedUserId_ExPress;
    }

    public void setModifiedUserId_ExPress(String modifiedUserId_ExPress) {
        ModifiedUserId_ExPress = modifiedUserId_ExPress;
    }

    /**
     * NeibuLimitCollectedTicket and WaibuLimitCollectedTicket are two independent int limits;
     * neither is checked against the other or against any ticket count here.
     */
    public int getNeibuLimitCollectedTicket() {
        return NeibuLimitCollectedTicket;
    }

    public void setNeibuLimitCollectedTicket(int neibuLimitCollectedTicket) {
        NeibuLimitCollectedTicket = neibuLimitCollectedTicket;
    }

    public String getNotDispatchRange() {
        return NotDispatchRange;
    }

    public void setNotDispatchRange(String notDispatchRange) {
        NotDispatchRange = notDispatchRange;
    }

    /**
     * The counterpart of getAgree; the two counts are never combined.
     */
    public int getOppose() {
        return Oppose;
    }

    public void setOppose(int oppose) {
        Oppose = oppose;
    }

    public String getOuterPhone() {
        return OuterPhone;
    }

    public void setOuterPhone(String outerPhone) {
        OuterPhone = outerPhone;
    }

    /**
     * ParentCode, ParentId and ParentName are three separate fields for one parent, and none is
     * checked against this record's own Code or Id.
     */
    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String parentCode) {
        ParentCode = parentCode;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    /**
     * Returned as stored. toString also prints it next to PublicRemark, so it appears in any text
     * built from this object.
     */
    public String getPrivateRemark() {
        return PrivateRemark;
    }

    public void setPrivateRemark(String privateRemark) {
        PrivateRemark = privateRemark;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String provinceId) {
        ProvinceId = provinceId;
    }

    public String getProvinceSite() {
        return ProvinceSite;
    }

    public void setProvinceSite(String provinceSite) {
        ProvinceSite = provinceSite;
    }

    public String getProvinceSiteCode() {
        return ProvinceSiteCode;
    }

    public void setProvinceSiteCode(String provinceSiteCode) {
        ProvinceSiteCode = provinceSiteCode;
    }

    public String getProvinceSiteId() {
        return ProvinceSiteId;
    }

    public void setProvinceSiteId(String provinceSiteId) {
        ProvinceSiteId = provinceSiteId;
    }

    public String getPublicRemark() {
        return PublicRemark;
    }

    public void setPublicRemark(String publicRemark) {
        PublicRemark = publicRemark;
    }

    /**
     * Search text stored as given, with no link to SimpleSpelling or to any name field it might be
     * built from.
     */
    public String getQuickQuery() {
        return QuickQuery;
    }

    public void setQuickQuery(String quickQuery) {
        QuickQuery = quickQuery;
    }

    /**
     * A percentage held as a whole int, so 12.5 percent cannot be stored. The value is not divided
     * by 100 here; callers apply that scale.
     */
    public int getRateReturnDispatchToPay() {
        return RateReturnDispatchToPay;
    }

    public void setRateReturnDispatchToPay(int rateReturnDispatchToPay) {
        RateReturnDispatchToPay = rateReturnDispatchToPay;
    }

    /**
     * A whole-number percentage, like getRateReturnDispatchToPay, with no 0 to 100 bound enforced.
     */
    public int getRateSendToPay() {
        return RateSendToPay;
    }

    public void setRateSendToPay(int rateSendToPay) {
        RateSendToPay = rateSendToPay;
    }

    /**
     * The third int percentage; the three rates are never summed or compared here.
     */
    public int getRateToPay() {
        return RateToPay;
    }

    public void setRateToPay(int rateToPay) {
        RateToPay = rateToPay;
    }

    /**
     * The setter accepts any int, so values other than 1 and 0 can be stored; readers choose how
     * to treat them.
     */
    public int getScanSelect() {
        return ScanSelect;
    }

    public void setScanSelect(int scanSelect) {
        ScanSelect = scanSelect;
    }

    public String getSelfServicePoints() {
        return SelfServicePoints;
    }

    public void setSelfServicePoints(String selfServicePoints) {
        SelfServicePoints = selfServicePoints;
    }

    /**
     * An int flag of the same kind as ScanSelect and independent of it.
     */
    public int getSendAir() {
        return SendAir;
    }

    public void setSendAir(int sendAir) {
        SendAir = sendAir;
    }

    /**
     * Despite the name this is an int flag in the same group as SendAir, not an amount; it is read
     * and written on its own.
     */
    public int getSendFee() {
        return SendFee;
    }

    public void setSendFee(int sendFee) {
        SendFee = sendFee;
    }

    /**
     * The ServiceManager group holds a name, an id, a mobile, a phone and a QQ as five separate
     * strings, like the Manager and Master groups.
     */
    public String getServiceManager() {
        return ServiceManager;
    }

    public void setServiceManager(String serviceManager) {
        ServiceManager = serviceManager;
    }

    public String getServiceManagerId() {
        return ServiceManagerId;
    }

    public void setServiceManagerId(String serviceManagerId) {
        ServiceManagerId = serviceManagerId;
    }

    public String getServiceManagerMobile() {
        return ServiceManagerMobile;
    }

    public void setServiceManagerMobile(String serviceManagerMobile) {
        ServiceManagerMobile = serviceManagerMobile;
    }

    public String getServiceManagerPhone() {
        return ServiceManagerPhone;
    }

    public void setServiceManagerPhone(String serviceManagerPhone) {
        ServiceManagerPhone = serviceManagerPhone;
    }

    public String getServiceManagerQQ() {
        return ServiceManagerQQ;
    }

    public void setServiceManagerQQ(String serviceManagerQQ) {
        ServiceManagerQQ = serviceManagerQQ;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    /**
     * ShowCount, UserCount and UserOnline are independent ints. Nothing keeps UserOnline at or
     * below UserCount.
     */
    public int getShowCount() {
        return ShowCount;
    }

    public void setShowCount(int showCount) {
        ShowCount = showCount;
    }

    /**
     * Stored as given; it is not generated from FullName or ShortName here.
     */
    public String getSimpleSpelling() {
        return SimpleSpelling;
    }

    public void setSimpleSpelling(String simpleSpelling) {
        SimpleSpelling = simpleSpelling;
    }

    /**
     * An int type code with no listed or checked values.
     */
    public int getSiteAreaType() {
        return SiteAreaType;
    }

    public void setSiteAreaType(int siteAreaType) {
        SiteAreaType = siteAreaType;
    }

    public String getSiteDataCode() {
        return SiteDataCode;
    }

    public void setSiteDataCode(String siteDataCode) {
        SiteDataCode = siteDataCode;
    }

    public String getSiteFilePrefix() {
        return SiteFilePrefix;
    }

    public void setSiteFilePrefix(String siteFilePrefix) {
        SiteFilePrefix = siteFilePrefix;
    }

    /**
     * The raw int; 0 when unset.
     */
    public int getSitePrior() {
        return SitePrior;
    }

    public void setSitePrior(int sitePrior) {
        SitePrior = sitePrior;
    }

    public int getSiteProperty() {
        return SiteProperty;
    }

    public void setSiteProperty(int siteProperty) {
        SiteProperty = siteProperty;
    }

    public String getSiteTelephone() {
        return SiteTelephone;
    }

    public void setSiteTelephone(String siteTelephone) {
        SiteTelephone = siteTelephone;
    }

    /**
     * The raw int; no Comparable or Comparator is defined here, so sorting by it happens
     * elsewhere.
     */
    public int getSortCode() {
        return SortCode;
    }

    public void setSortCode(int sortCode) {
        SortCode = sortCode;
    }

    public String getStandardCode() {
        return StandardCode;
    }

    public void setStandardCode(String standardCode) {
        StandardCode = standardCode;
    }

    public String getStandardName() {
        return StandardName;
    }

    public void setStandardName(String standardName) {
        StandardName = standardName;
    }

    /**
     * A whole-number allowance held as an int, with no sign check.
     */
    public int getStateAdvancePayment() {
        return StateAdvancePayment;
    }

    public void setStateAdvancePayment(int stateAdvancePayment) {
        StateAdvancePayment = stateAdvancePayment;
    }

    public String getStatisticalName() {
        return StatisticalName;
    }

    public void setStatisticalName(String statisticalName) {
        StatisticalName = statisticalName;
    }

    /**
     * Street and StreetId follow the same independent name-and-id pattern as City and CityId.
     */
    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public String getStreetId() {
        return StreetId;
    }

    public void setStreetId(String streetId) {
        StreetId = streetId;
    }

    /**
     * TaoBaoSite, TaoBaoSiteCode and TaoBaoSiteId form one more name, code and id trio, each
     * assigned alone.
     */
    public String getTaoBaoSite() {
        return TaoBaoSite;
    }

    public void setTaoBaoSite(String taoBaoSite) {
        TaoBaoSite = taoBaoSite;
    }

    public String getTaoBaoSiteCode() {
        return TaoBaoSiteCode;
    }

    public void setTaoBaoSiteCode(String taoBaoSiteCode) {
        TaoBaoSiteCode = taoBaoSiteCode;
    }

    public String getTaoBaoSiteId() {
        return TaoBaoSiteId;
    }

    public void setTaoBaoSiteId(String taoBaoSiteId) {
        TaoBaoSiteId = taoBaoSiteId;
    }

    /**
     * The transfer-center fields come as three levels of code, id and name. Each is a separate
     * field, so a level can hold a code with no matching name, and nothing checks that levels are
     * filled in order.
     */
    public String getTransferCenterCodeFirst() {
        return TransferCenterCodeFirst;
    }

    public void setTransferCenterCodeFirst(String transferCenterCodeFirst) {
        TransferCenterCodeFirst = transferCenterCodeFirst;
    }

    public String getTransferCenterCodeSecond() {
        return TransferCenterCodeSecond;
    }

    public void setTransferCenterCodeSecond(String transferCenterCodeSecond) {
        TransferCenterCodeSecond = transferCenterCodeSecond;
    }

    public String getTransferCenterCodeThree() {
        return TransferCenterCodeThree;
    }

    public void setTransferCenterCodeThree(String transferCenterCodeThree) {
        TransferCenterCodeThree = transferCenterCodeThree;
    }

    /**
     * The level-one name, independent of TransferCenterCodeFirst and TransferCenterIdFirst.
     */
    public String getTransferCenterFirst() {
        return TransferCenterFirst;
    }

    public void setTransferCenterFirst(String transferCenterFirst) {
        TransferCenterFirst = transferCenterFirst;
    }

    public String getTransferCenterIdFirst() {
        return TransferCenterIdFirst;
    }

    public void setTransferCenterIdFirst(String transferCenterIdFirst) {
        TransferCenterIdFirst = transferCenterIdFirst;
    }

    public String getTransferCenterIdSecond() {
        return TransferCenterIdSecond;
    }

    public void setTransferCenterIdSecond(String transferCenterIdSecond) {
        TransferCenterIdSecond = transferCenterIdSecond;
    }

    /**
     * The level-three id; setting it does not fill TransferCenterThree or TransferCenterCodeThree.
     */
    public String getTransferCenterIdThree() {
        return TransferCenterIdThree;
    }

    public void setTransferCenterIdThree(String transferCenterIdThree) {
        TransferCenterIdThree = transferCenterIdThree;
    }

    public String getTransferCenterSecond() {
        return TransferCenterSecond;
    }

    public void setTransferCenterSecond(String transferCenterSecond) {
        TransferCenterSecond = transferCenterSecond;
    }

    public String getTransferCenterThree() {
        return TransferCenterThree;
    }

    public void setTransferCenterThree(String transferCenterThree) {
        TransferCenterThree = transferCenterThree;
    }

    /**
     * The second-level financial center name, stored apart from IsTwoFinancialCenter and from its
     * own code and id.
     */
    public String getTwoFinancialCenter() {
        return TwoFinancialCenter;
    }

    public void setTwoFinancialCenter(String twoFinancialCenter) {
        TwoFinancialCenter = twoFinancialCenter;
    }

    public String getTwoFinancialCenterCode() {
        return TwoFinancialCenterCode;
    }

    public void setTwoFinancialCenterCode(String twoFinancialCenterCode) {
        TwoFinancialCenterCode = twoFinancialCenterCode;
    }

    public String getTwoFinancialCenterId() {
        return TwoFinancialCenterId;
    }

    public void setTwoFinancialCenterId(String twoFinancialCenterId) {
        TwoFinancialCenterId = twoFinancialCenterId;
    }

    /**
     * Returns the stored count; it is not recomputed from UserOnline or ShowCount.
     */
    public int getUserCount() {
        return UserCount;
    }

    public void setUserCount(int userCount) {
        UserCount = userCount;
    }

    public int getUserOnline() {
        return UserOnline;
    }

    public void setUserOnline(int userOnline) {
        UserOnline = userOnline;
    }

    public int getWaibuLimitCollectedTicket() {
        return WaibuLimitCollectedTicket;
    }

    public void setWaibuLimitCollectedTicket(int waibuLimitCollectedTicket) {
        WaibuLimitCollectedTicket = waibuLimitCollectedTicket;
    }

    /**
     * Threshold as a whole int; the comparison against any amount is done outside this class.
     */
    public int getWarningAmount() {
        return WarningAmount;
    }

    public void setWarningAmount(int warningAmount) {
        WarningAmount = warningAmount;
    }

    public String getWeb() {
        return Web;
    }

    public void setWeb(String web) {
        Web = web;
    }

    /**
     * An int flag independent of getEnabled, so a record can carry any combination of the two
     * values.
     */
    public int getWebEnabled() {
        return WebEnabled;
    }

    public void setWebEnabled(int webEnabled) {
        WebEnabled = webEnabled;
    }

    public String getWebSiteName() {
        return WebSiteName;
    }

    public void setWebSiteName(String webSiteName) {
        WebSiteName = webSiteName;
    }

    /**
     * A whole percentage, for example 100 for one hundred percent if callers follow the percent
     * convention; the class stores it without scaling or bounds.
     */
    public int getWeightRatio() {
        return WeightRatio;
    }

    public void setWeightRatio(int weightRatio) {
        WeightRatio = weightRatio;
    }

    /**
     * Overrides Object.toString so that logging or string concatenation of an instance shows every
     * field rather than the class name and hash code.
     */
    @Override
    public String toString() {
        // Builds the text by concatenation in field-declaration order. String fields are wrapped
        // in single quotes and int fields are not, so Address null and Agree 3 print as
        // Address='null', Agree=3. A null String prints as 'null', which looks the same as the
        // four-character text null. Every field is included, among them BankAccount, phone numbers
        // and PrivateRemark. A field added to the class does not appear here until this expression
        // is extended.
        return "OrganizeEntity{" +
                "Address='" + Address + '\'' +
                ", AgentMoneyLimited=" + AgentMoneyLimited +
                ", Agree=" + Agree +
                ", AllowAgentMoney=" + AllowAgentMoney +
                ", AllowToPayment=" + AllowToPayment +
                ", Area='" + Area + '\'' +
                ", Bank='" + Bank + '\'' +
                ", BankAccount='" + BankAccount + '\'' +
                ", BigArea='" + BigArea + '\'' +
                ", BillBalanceSite='" + BillBalanceSite + '\'' +
                ", BillBalanceSiteCode='" + BillBalanceSiteCode + '\'' +
                ", BillBalanceSiteId='" + BillBalanceSiteId + '\'' +
                ", BillRules=" + BillRules +
                ", BillSubsidy=" + BillSubsidy +
                ", BusinessPhone='" + BusinessPhone + '\'' +
                ", CalculateComeFee=" + CalculateComeFee +
                ", CalculateReceiveFee=" + CalculateReceiveFee +
                ", CarFee=" + CarFee +
                ", CategoryCode='" + CategoryCode + '\'' +
                ", City='" + City + '\'' +
                ", CityId='" + CityId + '\'' +
                ", Code='" + Code + '\'' +
                ", CompanyCode='" + CompanyCode + '\'' +
                ", CompanyId='" + CompanyId + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                ", ComplaintPhone='" + ComplaintPhone + '\'' +
                ", ContainChildNodes=" + ContainChildNodes +
                ", CostCenter='" + CostCenter + '\'' +
                ", CostCenterCode='" + CostCenterCode + '\'' +
                ", CostCenterId='" + CostCenterId + '\'' +
                ", Country='" + Country + '\'' +
                ", CountryId='" + CountryId + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateBy_ExPress='" + CreateBy_ExPress + '\'' +
                ", CreateOn='" + CreateOn + '\'' +
                ", CreateOn_ExPress='" + CreateOn_ExPress + '\'' +
                ", CreateUserId='" + CreateUserId + '\'' +
                ", CreateUserId_ExPress='" + CreateUserId_ExPress + '\'' +
                ", Currency='" + Currency + '\'' +
                ", DefaultSendPlace='" + DefaultSendPlace + '\'' +
                ", DeletionStateCode=" + DeletionStateCode +
                ", Description='" + Description + '\'' +
                ", DispatchMoneyDesc='" + DispatchMoneyDesc + '\'' +
                ", DispatchOutRangeFee=" + DispatchOutRangeFee +
                ", DispatchRange='" + DispatchRange + '\'' +
                ", DispatchRangeFee=" + DispatchRangeFee +
                ", DispatchRoad='" + DispatchRoad + '\'' +
                ", DispatchTimeLimit='" + DispatchTimeLimit + '\'' +
                ", District='" + District + '\'' +
                ", DistrictId='" + DistrictId + '\'' +
                ", EmergencyCall='" + EmergencyCall + '\'' +
                ", Enabled=" + Enabled +
                ", ErDuanMa='" + ErDuanMa + '\'' +
                ", ExtendedFunctionIdentifier='" + ExtendedFunctionIdentifier + '\'' +
                ", Fax='" + Fax + '\'' +
                ", FeatureCode='" + FeatureCode + '\'' +
                ", FinancialCenter='" + FinancialCenter + '\'' +
                ", FinancialCenterCode='" + FinancialCenterCode + '\'' +
                ", FinancialCenterId='" + FinancialCenterId + '\'' +
                ", FirstVisit='" + FirstVisit + '\'' +
                ", FullName='" + FullName + '\'' +
                ", GoodsPayFinancialCenter='" + GoodsPayFinancialCenter + '\'' +
                ", GoodsPayFinancialCenterId='" + GoodsPayFinancialCenterId + '\'' +
                ", Id='" + Id + '\'' +
                ", InnerPhone='" + InnerPhone + '\'' +
                ", InternalDispatch='" + InternalDispatch + '\'' +
                ", IPAddress='" + IPAddress + '\'' +
                ", IsCheckBalance=" + IsCheckBalance +
                ", IsErpOpen=" + IsErpOpen +
                ", IsGoodsPayFinancialCenter='" + IsGoodsPayFinancialCenter + '\'' +
                ", IsInnerOrganize=" + IsInnerOrganize +
                ", IsReceiveComplain=" + IsReceiveComplain +
                ", IsReceiveOrder=" + IsReceiveOrder +
                ", IsTransferCenter=" + IsTransferCenter +
                ", IsTransferFee=" + IsTransferFee +
                ", IsTwoFinancialCenter='" + IsTwoFinancialCenter + '\'' +
                ", JoiningMethods='" + JoiningMethods + '\'' +
                ", LastVisit='" + LastVisit + '\'' +
                ", Layer=" + Layer +
                ", LevelTwoTransferCenter='" + LevelTwoTransferCenter + '\'' +
                ", LevelTwoTransferCenterCode='" + LevelTwoTransferCenterCode + '\'' +
                ", LevelTwoTransferCenterId='" + LevelTwoTransferCenterId + '\'' +
                ", LevelTwoTransferFee=" + LevelTwoTransferFee +
                ", LogonCount=" + LogonCount +
                ", ManageId='" + ManageId + '\'' +
                ", ManagementStyle='" + ManagementStyle + '\'' +
                ", ManageName='" + ManageName + '\'' +
                ", Manager='" + Manager + '\'' +
                ", ManagerMobile='" + ManagerMobile + '\'' +
                ", ManagerPhone='" + ManagerPhone + '\'' +
                ", ManagerQQ='" + ManagerQQ + '\'' +
                ", Master='" + Master + '\'' +
                ", MasterId='" + MasterId + '\'' +
                ", MasterMobile='" + MasterMobile + '\'' +
                ", MasterPhone='" + MasterPhone + '\'' +
                ", MasterQQ='" + MasterQQ + '\'' +
                ", MaxCollectionPayment=" + MaxCollectionPayment +
                ", ModifiedBy='" + ModifiedBy + '\'' +
                ", ModifiedBy_ExPress='" + ModifiedBy_ExPress + '\'' +
                ", ModifiedOn='" + ModifiedOn + '\'' +
                ", ModifiedOn_ExPress='" + ModifiedOn_ExPress + '\'' +
                ", ModifiedOn_Statistics='" + ModifiedOn_Statistics + '\'' +
                ", ModifiedUserId='" + ModifiedUserId + '\'' +
                ", ModifiedUserId_ExPress='" + ModifiedUserId_ExPress + '\'' +
                ", NeibuLimitCollectedTicket=" + NeibuLimitCollectedTicket +
                ", NotDispatchRange='" + NotDispatchRange + '\'' +
                ", Oppose=" + Oppose +
                ", OuterPhone='" + OuterPhone + '\'' +
                ", ParentCode='" + ParentCode + '\'' +
                ", ParentId='" + ParentId + '\'' +
                ", ParentName='" + ParentName + '\'' +
                ", PostalCode='" + PostalCode + '\'' +
                ", PrivateRemark='" + PrivateRemark + '\'' +
                ", Province='" + Province + '\'' +
                ", ProvinceId='" + ProvinceId + '\'' +
                ", ProvinceSite='" + ProvinceSite + '\'' +
                ", ProvinceSiteCode='" + ProvinceSiteCode + '\'' +
                ", ProvinceSiteId='" + ProvinceSiteId + '\'' +
                ", PublicRemark='" + PublicRemark + '\'' +
                ", QuickQuery='" + QuickQuery + '\'' +
                ", RateReturnDispatchToPay=" + RateReturnDispatchToPay +
                ", RateSendToPay=" + RateSendToPay +
                ", RateToPay=" + RateToPay +
                ", ScanSelect=" + ScanSelect +
                ", SelfServicePoints='" + SelfServicePoints + '\'' +
                ", SendAir=" + SendAir +
                ", SendFee=" + SendFee +
                ", ServiceManager='" + ServiceManager + '\'' +
                ", ServiceManagerId='" + ServiceManagerId + '\'' +
                ", ServiceManagerMobile='" + ServiceManagerMobile + '\'' +
                ", ServiceManagerPhone='" + ServiceManagerPhone + '\'' +
                ", ServiceManagerQQ='" + ServiceManagerQQ + '\'' +
                ", ShortName='" + ShortName + '\'' +
                ", ShowCount=" + ShowCount +
                ", SimpleSpelling='" + SimpleSpelling + '\'' +
                ", SiteAreaType=" + SiteAreaType +
                ", SiteDataCode='" + SiteDataCode + '\'' +
                ", SiteFilePrefix='" + SiteFilePrefix + '\'' +
                ", SitePrior=" + SitePrior +
                ", SiteProperty=" + SiteProperty +
                ", SiteTelephone='" + SiteTelephone + '\'' +
                ", SortCode=" + SortCode +
                ", StandardCode='" + StandardCode + '\'' +
                ", StandardName='" + StandardName + '\'' +
                ", StateAdvancePayment=" + StateAdvancePayment +
                ", StatisticalName='" + StatisticalName + '\'' +
                ", Street='" + Street + '\'' +
                ", StreetId='" + StreetId + '\'' +
                ", TaoBaoSite='" + TaoBaoSite + '\'' +
                ", TaoBaoSiteCode='" + TaoBaoSiteCode + '\'' +
                ", TaoBaoSiteId='" + TaoBaoSiteId + '\'' +
                ", TransferCenterCodeFirst='" + TransferCenterCodeFirst + '\'' +
                ", TransferCenterCodeSecond='" + TransferCenterCodeSecond + '\'' +
                ", TransferCenterCodeThree='" + TransferCenterCodeThree + '\'' +
                ", TransferCenterFirst='" + TransferCenterFirst + '\'' +
                ", TransferCenterIdFirst='" + TransferCenterIdFirst + '\'' +
                ", TransferCenterIdSecond='" + TransferCenterIdSecond + '\'' +
                ", TransferCenterIdThree='" + TransferCenterIdThree + '\'' +
                ", TransferCenterSecond='" + TransferCenterSecond + '\'' +
                ", TransferCenterThree='" + TransferCenterThree + '\'' +
                ", TwoFinancialCenter='" + TwoFinancialCenter + '\'' +
                ", TwoFinancialCenterCode='" + TwoFinancialCenterCode + '\'' +
                ", TwoFinancialCenterId='" + TwoFinancialCenterId + '\'' +
                ", UserCount=" + UserCount +
                ", UserOnline=" + UserOnline +
                ", WaibuLimitCollectedTicket=" + WaibuLimitCollectedTicket +
                ", WarningAmount=" + WarningAmount +
                ", Web='" + Web + '\'' +
                ", WebEnabled=" + WebEnabled +
                ", WebSiteName='" + WebSiteName + '\'' +
                ", WeightRatio=" + WeightRatio +
                '}';
    }
}
