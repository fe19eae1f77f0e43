/*
 * Holds preference key strings in one object; each is a var, so reassigning one changes the key
 * that every later lookup reading it uses.
 */
package com.garmemex.www.mazakservice.uitility

object SharedPrefernceKeys {
	var userId  = "userid"
	var userPass = "UserPass"
	var username = "Username"
	var ftpUser = "ftpUser"
	var ftpPass = "ftpPass"
	var server = "server"
	var portNo = "portNo"
	var UrlPath = "UrlPath"
	var UploadPath = "UploadPath"
	var IsAdmin = "IsAdmin"
	var TreatmentAdvice = "TreatmentAdvice"


}
