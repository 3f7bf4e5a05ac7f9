/*
 * Carries one user's profile as a flat record of public fields, with no accessors or checks. Its
 * only behaviour is toString, which prints every field in declaration order. Dates and times are
 * kept as strings in whatever form they arrived. Most yes/no flags are ints, while IsAdministrator
 * alone is a boolean.
 */
package com.jaldavo.printmanrec.entity.site;

/**
 * Unset fields keep Java defaults: null for strings, 0 for ints, false for IsAdministrator. An
 * absent value therefore looks the same as an explicit 0 or false. DispArea and ReceiveArea stay
 * single joined strings, and this class does not split them on the separator.
 */
public class UserEntity {
    /**
     * 账户名
     */
    public String UserName;
    /**
     * 密码
     */
    public String UserPassword;
    /**
     * 姓名
     */
    public String RealName;
    /**
     * 手机
     */
    public String Mobile;
    /**
     * 城市
     */
    public String City;
    /**
     * 城市对应编码
     */
    public int CityId;
    /**
     * 工号
     */
    public String Code;
    /**
     * 公司名称代码
     */
    public String CompanyCode;
    /**
     * 公司id
     */
    public String CompanyId;
    /**
     * 公司邮箱
     */
    public String CompanyMail;
    /**
     * 公司名称
     */
    public String CompanyName;
    /**
     * 身份证号
     */
    public String IDCard;
    /**
     * 昵称
     */
    public String NickName;
    /**
     * 派件区域，可用|分开多个派件区域
     */
    public String DispArea;
    /**
     * 收件区域，可用|分开多个收件区域
     */
    public String ReceiveArea;
    /**
     * 三段码;
     */
    public String SanDuanMa;
    /**
     * 公族网启用
     */
    public int WebEnabled;
    /**
     * 生日,可用yyyy-MM-dd格式，可用8位数字
     */
    public String Birthday;
    /**
     * 第一次登陆时间
     */
    public String FirstVisit;
    /**
     * 上上次登陆时间
     */
    public String PreviousVisit;
    /**
     * 上次登陆时间
     */
    public String LastVisit;
    /**
     * 审核状态
     */
    public String AuditStatus;
    /**
     * 创建用户
     */
    public String CreateBy;
    /**
     * 创建联系人
     */
    public String CreateBy_Contact;
    /**
     *创建快递员
     */
    public String CreateBy_ExPress;
    /**
     * 创建用登陆信息
     */
    public String CreateBy_LogOn;
    /**
     * 创建时间
     */
    public String CreateOn;
    /**
     * 创建联系人时间
     */
    public String CreateOn_Contact;
    /**
     * 创建快递员时间
     */
    public String CreateOn_ExPress;
    /**
     * 创建用户登陆时间
     */
    public String CreateOn_LogOn;
    /**
     * 创建用户编号
     */
    public String CreateUserId;
    /**
     * 创建联系人编号
     */
    public String CreateUserId_Contact;
    /**
     * 创建快递员编号
     */
    public String CreateUserId_ExPress;
    /**
     * 创建用户登陆用户编号
     */
    public String CreateUserId_LogOn;
    /**
     *删除状态代码
     */
    public int DeletionStateCode;
    /**
     * 部门代码
     */
    public String DepartmentCode;
    /**
     * 部门id
     */
    public String DepartmentId;
    /**
     * 部门名称
     */
    public String DepartmentName;
    /**
     * 描述
     */
    public String Description;
    /**
     * 加派单费用
     */
    public int DispatchAddFee;
    /**
     * 区
     */
    public String District;
    /**
     * 区id
     */
    public int DistrictId;
    /**
     * 公司职务
     */
    public String Duty;
    /**
     * 电子邮箱
     */
    public String Email;
    /**
     * 邮箱激活
     */
    public int EmailValiated;
    /**
     * 紧急联系人
     */
    public String EmergencyContact;
    /**
     * 启用
     */
    public int Enabled;
    /**
     * 分机号码
     */
    public String Extension;
    /**
     * 人员组织关注数量
     */
    public int Fans;
    /**
     * 性别，男：Male，女：Female
     */
    public String Gender;
    /**
     * 家庭地址
     */
    public String HomeAddress;
    /**
     * 主键Id
     */
    public String Id;
    /**
     * 是否为管理员
     */
    public boolean IsAdministrator;
    /**
     * 是否需要验证余额
     */
    public int IsCheckBalance;
    /**
     * 是否员工
     */
    public int IsStaff;
    /**
     * 是否可让他人搜索到
     */
    public int IsVisible;
    /**
     * 语言
     */
    public String Lang;
    /**
     * 纬度
     */
    public String Latitude;
    /**
     * 经度
     */
    public String Longitude;
    /**
     * 登陆次数
     */
    public int LogOnCount;
    /**
     * 信息管理
     */
    public String Manager;
    /**
     * 管理员审核日期
     */
    public String ManagerAuditDate;
    /**
     * 管理员审核状态
     */
    public String ManagerAuditStatus;
    /**
     * 管理员Id
     */
    public String ManagerId;
    /**
     * 手机验证
     */
    public int MobileValiated;
    /**
     * 手机验证日期
     */
    public String MobileVerificationDate;
    /**
     * 修改人
     */
    public String ModifiedBy;
    /**
     * 修改联系人
     */
    public String ModifiedBy_Contact;
    /**
     * 修改
     */
    public String ModifiedBy_ExPress;
    /**
     * 修改
     */
    public String ModifiedBy_LogOn;
    /**
     * 修改时间
     */
    public String ModifiedOn;
    /**
     * 修改联系人时间
     */
    public String ModifiedOn_Contact;
    /**
     * 修改日期
     */
    public String ModifiedOn_ExPress;
    /**
     * 修改日期
     */
    public String ModifiedOn_LogOn;
    /**
     * 修改用户Id
     */
    public String ModifiedUserId;
    /**
     * 修改用户联系Id
     */
    public String ModifiedUserId_Contact;
    /**
     * 修改用户快递员ID
     */
    public String ModifiedUserId_ExPress;
    /**
     * 修改用户登陆Id
     */
    public String ModifiedUserId_LogOn;
    /**
     * 归属Id
     */
    public String OwnerId;
    /**
     * 归属范围
     */
    public String OwnerRange;
    /**
     * 省
     */
    public String Province;
    /**
     * 省ID
     */
    public int ProvinceId;
    /**
     * qq
     */
    public String QQ;
    /**
     * 快捷查询
     */
    public String QuickQuery;
    /**
     * 评分
     */
    public int Score;
    /**
     * 安全级别
     */
    public int SecurityLevel;
    /**
     * 短号
     */
    public String ShortNumber;
    /**
     * 是否显示手机号
     */
    public int ShowMobile;
    /**
     * 签名信息
     */
    public String Signature;
    /**
     * 拼音简写
     */
    public String SimpleSpelling;
    /**
     * 排序号码
     */
    public int SortCode;
    /**
     * 下属公司id
     */
    public String SubCompanyId;
    /**
     * 下属公司名称
     */
    public String SubCompanyName;
    /**
     * 二级部门id
     */
    public String SubDepartmentId;
    /**
     * 二级部门名称
     */
    public String SubDepartmentName;
    /**
     * 固定电话
     */
    public String Telephone;
    /**
     * 主题
     */
    public String Theme;
    /**
     * 头衔
     */
    public String Title;
    /**
     * 加价费用
     */
    public int TransferAddFee;
    /**
     * 注册来源
     */
    public String UserFrom;
    /**
     * 微信帐号
     */
    public String WeChat;
    /**
     * 微信OpenId
     */
    public String WeChatOpenId;
    /**
     * 微信验证
     */
    public int WeChatValiated;
    /**
     * 工作类别
     */
    public String WorkCategory;
    /**
     * 工作组ID
     */
    public String WorkgroupId;
    /**
     * 工作组名称
     */
    public String WorkgroupName;
    /**
     * 旺旺
     */
    public String WW;
    /**
     * yixin
     */
    public String Yixin;
    /**
     * yixin认证
     */
    public int YixinValiated;
    /**
     * yy
     */
    public String YY;

    /**
     * The text is built by hand field by field, so a newly added field will not appear here unless
     * it is also appended to this chain.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while int and boolean fields are not. A null
        // string prints as the quoted word null. For example, a null City gives City='null', which
        // cannot be told apart from the literal text "null".
        return "UserEntity{" +
                "UserName='" + UserName + '\'' +
                ", UserPassword='" + UserPassword + '\'' +
                ", RealName='" + RealName + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", City='" + City + '\'' +
                ", CityId=" + CityId +
                ", Code='" + Code + '\'' +
                ", CompanyCode='" + CompanyCode + '\'' +
                ", CompanyId='" + CompanyId + '\'' +
                ", CompanyMail='" + CompanyMail + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                ", IDCard='" + IDCard + '\'' +
                ", NickName='" + NickName + '\'' +
                ", DispArea='" + DispArea + '\'' +
                ", ReceiveArea='" + ReceiveArea + '\'' +
                ", SanDuanMa='" + SanDuanMa + '\'' +
                ", WebEnabled=" + WebEnabled +
                ", Birthday='" + Birthday + '\'' +
                ", FirstVisit='" + FirstVisit + '\'' +
                ", PreviousVisit='" + PreviousVisit + '\'' +
                ", LastVisit='" + LastVisit + '\'' +
                ", AuditStatus='" + AuditStatus + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateBy_Contact='" + CreateBy_Contact + '\'' +
                ", CreateBy_ExPress='" + CreateBy_ExPress + '\'' +
                ", CreateBy_LogOn='" + CreateBy_LogOn + '\'' +
                ", CreateOn='" + CreateOn + '\'' +
                ", CreateOn_Contact='" + CreateOn_Contact + '\'' +
                ", CreateOn_ExPress='" + CreateOn_ExPress + '\'' +
                ", CreateOn_LogOn='" + CreateOn_LogOn + '\'' +
                ", CreateUserId='" + CreateUserId + '\'' +
                ", CreateUserId_Contact='" + CreateUserId_Contact + '\'' +
                ", CreateUserId_ExPress='" + CreateUserId_ExPress + '\'' +
                ", CreateUserId_LogOn='" + CreateUserId_LogOn + '\'' +
                ", DeletionStateCode=" + DeletionStateCode +
                ", DepartmentCode='" + DepartmentCode + '\'' +
                ", DepartmentId='" + DepartmentId + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", Description='" + Description + '\'' +
                ", DispatchAddFee=" + DispatchAddFee +
                ", District='" + District + '\'' +
                ", DistrictId=" + DistrictId +
                ", Duty='" + Duty + '\'' +
                ", Email='" + Email + '\'' +
                ", EmailValiated=" + EmailValiated +
                ", EmergencyContact='" + EmergencyContact + '\'' +
                ", Enabled=" + Enabled +
                ", Extension='" + Extension + '\'' +
                ", Fans=" + Fans +
                ", Gender='" + Gender + '\'' +
                ", HomeAddress='" + HomeAddress + '\'' +
                ", Id='" + Id + '\'' +
                ", IsAdministrator=" + IsAdministrator +
                ", IsCheckBalance=" + IsCheckBalance +
                ", IsStaff=" + IsStaff +
                ", IsVisible=" + IsVisible +
                ", Lang='" + Lang + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", LogOnCount=" + LogOnCount +
                ", Manager='" + Manager + '\'' +
                ", ManagerAuditDate='" + ManagerAuditDate + '\'' +
                ", ManagerAuditStatus='" + ManagerAuditStatus + '\'' +
                ", ManagerId='" + ManagerId + '\'' +
                ", MobileValiated=" + MobileValiated +
                ", MobileVerificationDate='" + MobileVerificationDate + '\'' +
                ", ModifiedBy='" + ModifiedBy + '\'' +
                ", ModifiedBy_Contact='" + ModifiedBy_Contact + '\'' +
                ", ModifiedBy_ExPress='" + ModifiedBy_ExPress + '\'' +
                ", ModifiedBy_LogOn='" + ModifiedBy_LogOn + '\'' +
                ", ModifiedOn='" + ModifiedOn + '\'' +
                ", ModifiedOn_Contact='" + ModifiedOn_Contact + '\'' +
                ", ModifiedOn_ExPress='" + ModifiedOn_ExPress + '\'' +
                ", ModifiedOn_LogOn='" + ModifiedOn_LogOn + '\'' +
                ", ModifiedUserId='" + ModifiedUserId + '\'' +
                ", ModifiedUserId_Contact='" + ModifiedUserId_Contact + '\'' +
                ", ModifiedUserId_ExPress='" + ModifiedUserId_ExPress + '\'' +
                ", ModifiedUserId_LogOn='" + ModifiedUserId_LogOn + '\'' +
                ", OwnerId='" + OwnerId + '\'' +
                ", OwnerRange='" + OwnerRange + '\'' +
                ", Province='" + Province + '\'' +
                ", ProvinceId=" + ProvinceId +
                ", QQ='" + QQ + '\'' +
                ", QuickQuery='" + QuickQuery + '\'' +
                ", Score=" + Score +
                ", SecurityLevel=" + SecurityLevel +
                ", ShortNumber='" + ShortNumber + '\'' +
                ", ShowMobile=" + ShowMobile +
                ", Signature='" + Signature + '\'' +
                ", SimpleSpelling='" + SimpleSpelling + '\'' +
                ", SortCode=" + SortCode +
                ", SubCompanyId='" + SubCompanyId + '\'' +
                ", SubCompanyName='" + SubCompanyName + '\'' +
                ", SubDepartmentId='" + SubDepartmentId + '\'' +
                ", SubDepartmentName='" + SubDepartmentName + '\'' +
                ", Telephone='" + Telephone + '\'' +
                ", Theme='" + Theme + '\'' +
                ", Title='" + Title + '\'' +
                ", TransferAddFee=" + TransferAddFee +
                ", UserFrom='" + UserFrom + '\'' +
                ", WeChat='" + WeChat + '\'' +
                ", WeChatOpenId='" + WeChatOpenId + '\'' +
                ", WeChatValiated=" + WeChatValiated +
                ", WorkCategory='" + WorkCategory + '\'' +
                ", WorkgroupId='" + WorkgroupId + '\'' +
                ", WorkgroupName='" + WorkgroupName + '\'' +
                ", WW='" + WW + '\'' +
                ", Yixin='" + Yixin + '\'' +
                ", YixinValiated=" + YixinValiated +
                ", YY='" + YY + '\'' +
                '}';
    }
}
