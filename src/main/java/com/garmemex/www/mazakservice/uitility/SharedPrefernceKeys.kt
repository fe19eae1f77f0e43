package com.garmemex.www.mazakservice.uitility

/**
 * The values are vars, so reassigning one at runtime changes the key used by later reads and
 * writes.
 */
object SharedPrefernceKeys {
	var UserId  = "userid"
	var UserPass = "UserPass"
	var Username = "Username"
	var ftpUser = "ftpUser"
	var ftpPass = "ftpPass"
	var server = "server"
	var portNo = "portNo"
	var UrlPath = "UrlPath"
	var UploadPath = "UploadPath"
	var IsAdmin = "IsAdmin"
	var TreatmentAdvice = "TreatmentAdvice"


}
